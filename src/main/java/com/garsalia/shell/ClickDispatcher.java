/*
 * One click listener serves several screens: the kind given at construction picks which action
 * runs, and target is cast to the type that action needs. A kind paired with a target of the wrong
 * type fails with ClassCastException on the first click. Kinds 0 to 5 have their own cases; every
 * other value takes the default password toggle.
 */
package com.garsalia.shell;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.stripe.cots.activity.ContactlessPaymentFragment;

import textinput.ClearTextDelegate;
import textinput.IconDelegate;
import textinput.PasswordToggleDelegate;

public final class ClickDispatcher
        implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                ((BarcodeScannerActivity) obj).finishWithBarcode(null);
                return;
            }
            case 1: {
                ((PinLockView) obj).onBiometric.invoke();
                return;
            }
            case 2: {
                ((com.google.android.material.datepicker.m_2) obj).g();
                throw null;
            }
            case 3: {
                ContactlessPaymentFragment.f((ContactlessPaymentFragment) obj, view);
                return;
            }
            case 4: {
                // If the field is gone nothing happens; otherwise the text is cleared and
                // refreshIcon runs so the icon matches the now empty field.
                ClearTextDelegate holder = (ClearTextDelegate) obj;
                EditText editText = holder.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    holder.refreshIcon();
                    return;
                }
                return;
            }
            case 5: {
                ((IconDelegate) obj).onIconClick();
                return;
            }
            default: {
                PasswordToggleDelegate holder = (PasswordToggleDelegate) obj;
                TextView textView = holder.textView;
                if (textView != null) {
                    // The cursor end is saved before the transformation method changes and put
                    // back afterwards, so toggling leaves the cursor where it was.
                    int end = textView.getSelectionEnd();
                    TextView textView2 = holder.textView;
                    // A field that is not masked now gets masked; a masked one gets a null method,
                    // which shows the plain text.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        holder.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        holder.textView.setTransformationMethod(null);
                    }
                    // getSelectionEnd gives -1 when there is no selection, and that value is not
                    // passed to setSelection.
                    if (end >= 0) {
                        holder.textView.setSelection(end);
                    }
                    holder.refreshIcon();
                    return;
                }
                return;
            }
        }
    }
}
