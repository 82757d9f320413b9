/*
 * Wraps one of three ShellConnection actions as a Runnable: kind 0 calls the listener's onStart,
 * kind 1 calls connect, and any other kind calls the listener's onStop.
 */
package com.garsalia.shell;

public final class DispatchTask
        implements Runnable {
    public final int kind;
    public final ShellConnection owner;

    public DispatchTask(ShellConnection shellConnection, int kind) {
        this.kind = kind;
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
