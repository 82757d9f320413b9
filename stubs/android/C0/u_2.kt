// Stand-in for androidx.core's WindowInsetsControllerCompat show-IME runnable as R8 renamed it (C0.u_2):
// shows the soft keyboard for the view.
package C0

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class u_2(@JvmField val view: View, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, 0)
    }
}
