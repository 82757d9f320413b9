// Stand-in for a Material date-picker click target (R8-renamed com.google.android.material.datepicker.m_2);
// Material is not on the classpath. g() toggles the picker's selector mode.
package com.google.android.material.datepicker;

public class m_2 {
    public boolean yearMode;

    public void g() {
        yearMode = !yearMode;
    }
}
