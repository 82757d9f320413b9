// Stand-in for FragmentTransitionImpl.getBoundsOnScreen (R8-renamed static androidx.fragment.app.y0_2.j); the served
// fragment 1.3.6 has it only as a protected instance method.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class y0_2 {
    public static void j(View view, Rect epicenter) {
        if (view.isAttachedToWindow()) {
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            epicenter.set(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
        }
    }
}
