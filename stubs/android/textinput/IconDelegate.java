// Stand-in for Material's TextInputLayout dropdown end-icon delegate (R8-renamed textinput.IconDelegate);
// Material is not on the classpath. onIconClick() toggles the dropdown.
package textinput;

public class IconDelegate {
    public boolean dropdownShown;

    public void onIconClick() {
        dropdownShown = !dropdownShown;
    }
}
