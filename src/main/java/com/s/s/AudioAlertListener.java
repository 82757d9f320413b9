/*
 * Callback interface with one method that receives a non-null AudioAlertType.
 */
package com.s.s;

import com.stripe.hardware.status.AudioAlertType;

import org.jetbrains.annotations.NotNull;

public interface AudioAlertListener {
    void onAlert(@NotNull AudioAlertType audioAlertType);
}
