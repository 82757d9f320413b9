// Stand-in for the payment SDK's phone-as-reader ContactlessPaymentFragment (not on any registry). f() is the R8
// lambda body of its cancel click: it records the click and dismisses the fragment's view.
package com.stripe.cots.activity;

import android.view.View;

public class ContactlessPaymentFragment {
    public boolean cancelled;

    public static void f(ContactlessPaymentFragment fragment, View view) {
        fragment.cancelled = true;
        if (view != null) {
            view.setEnabled(false);
        }
    }
}
