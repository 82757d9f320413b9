// Stand-in for Material SwipeDismissBehavior's accessibility dismiss command as R8 placed it
// (accessibility.ViewCommand); Material is not served.
package accessibility

import android.view.View

interface ViewCommand {
    fun dismissView(view: View): Boolean
}
