// Stand-in for Material's TextInputLayout clear-text end-icon delegate (R8-renamed textinput.ClearTextDelegate);
// Material is not on the classpath. refreshIcon() shows the icon only while there is text.
package textinput;

import android.view.View;
import android.widget.EditText;

public class ClearTextDelegate {
    public EditText editText;
    public View endIcon;

    public void refreshIcon() {
        if (endIcon != null) {
            boolean hasText = editText != null && editText.getText() != null && editText.getText().length() > 0;
            endIcon.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    }
}
