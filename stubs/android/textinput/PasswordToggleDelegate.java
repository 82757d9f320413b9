// Stand-in for Material's TextInputLayout password-toggle end-icon delegate (R8-renamed
// textinput.PasswordToggleDelegate); Material is not on the classpath. refreshIcon() marks the icon checked while
// the password is visible.
package textinput;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class PasswordToggleDelegate {
    public EditText textView;
    public View endIcon;

    public void refreshIcon() {
        if (endIcon != null && textView != null) {
            endIcon.setActivated(!(textView.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
