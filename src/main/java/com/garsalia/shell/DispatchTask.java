package com.garsalia.shell;

/**
 * Forwards connection events by kind: 0 start, 1 connect, others stop.
 */
public final /* synthetic */ class DispatchTask
        implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ShellConnection owner;

    public /* synthetic */ DispatchTask(ShellConnection shellConnection, int i) {
        this.kind = i;
        this.owner = shellConnection;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.listener.onStart();
                return;
            case 1:
                this.owner.connect();
                return;
            default:
                this.owner.listener.onStop();
                return;
        }
    }
}
