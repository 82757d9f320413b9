/*
 * Subclass of WorkShiftController that adds no behaviour: its constructor passes the work name and
 * Bundle straight to the superclass.
 */
package args;

import controller.WorkShiftController;

import android.os.Bundle;

public final class BundledFragment extends WorkShiftController {
    public BundledFragment(String workName, Bundle args) {
        super(workName, args);
    }
}
