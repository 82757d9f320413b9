package com.stripe.cots.activity;

import android.view.MotionEvent;
import android.view.View;

import r2.VoiceRunnable;

/**
 * Touch listener shared by several views; {@code kind} selects which target handles the event.
 */
public final class ActivityTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ActivityTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kind 0 sends the event to the payment activity; any other kind treats the target as a
        // VoiceRunnable.
        if (kind == 0) {
            return ContactlessPaymentActivity.handleTouch((ContactlessPaymentActivity) this.target, view, motionEvent);
        }
        VoiceRunnable runnable = (VoiceRunnable) this.target;
        // Throws NullPointerException early when the target is null.
        runnable.getClass();
        // Other actions fall through without effect.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            long currentTimeMillis = System.currentTimeMillis() - runnable.lastTouchUpTime;
            // A touch-up more than 300 ms after the previous one is not a repeat tap
            if (!(currentTimeMillis >= 0 && currentTimeMillis <= 300)) {
                runnable.isRepeatTap = false;
            }
            // onTouchUp sees the repeat flag as computed for this tap, and the flag is set true
            // again afterwards.
            runnable.onTouchUp();
            runnable.isRepeatTap = true;
            runnable.lastTouchUpTime = System.currentTimeMillis();
        }
        // Never consumes the event, so the view's own handling still runs.
        return false;
    }
}
