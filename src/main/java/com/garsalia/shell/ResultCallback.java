/*
 * A single-method callback given the activity, an order reference, an amount as a long, a currency
 * and a PaymentCallback.
 */
package com.garsalia.shell;

import androidx.appcompat.app.AppCompatActivity;

public interface ResultCallback {
    void onComplete(AppCompatActivity activity, String orderRef, long amountMinor, String currency, PaymentCallback callback);
}
