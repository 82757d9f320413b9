package com.garsalia.shell;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Both kinds run the same action; kind only keeps the listener shape shared with other
 * dispatchers.
 */
public final /* synthetic */ class FunctionClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function0 action;

    public /* synthetic */ FunctionClickListener(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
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
