/*
 * Click listener that runs the stored Function0 and drops its return value. Both branches do the
 * same thing, so kind has no effect on what a click does.
 */
package com.garsalia.shell;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class FunctionClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public FunctionClickListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
