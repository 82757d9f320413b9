// Stand-in for the payment SDK's phone-as-reader ContactlessPaymentActivity (not on any registry; no first-commit
// copy). e() is the R8 lambda body of its MonitorLogSystemFactory: this process keeps no monitor log, so the
// factory gives the no-op monitor log system. handleTouch() is the R8 body of its screen's touch listener: the
// payment screen is a device part not present here, so the event is left unconsumed.
package com.stripe.cots.activity;

import android.view.MotionEvent;
import android.view.View;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.monitorlogsystem.NoopMonitorLogSystem;
import com.stripe.time.Clock;

public class ContactlessPaymentActivity {
    public static MonitorLogSystem e(Clock clock) {
        return new NoopMonitorLogSystem();
    }

    public static boolean handleTouch(ContactlessPaymentActivity activity, View view, MotionEvent event) {
        return false;
    }
}
