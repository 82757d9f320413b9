/*
 * Runs RefreshScheduler.refresh. Kind 0 is a polling loop: it checks active, refreshes, then posts
 * a fresh kind-0 task to the scheduler's handler. Any other kind refreshes once, even when the
 * scheduler is inactive.
 */
package com.garsalia.shell;

public final class PollingTask
        implements Runnable {
    public final int kind;
    public final RefreshScheduler owner;

    public PollingTask(RefreshScheduler refreshScheduler, int kind) {
        this.kind = kind;
        this.owner = refreshScheduler;
    }

    @Override
    public final void run() {
        RefreshScheduler scheduler;
        switch (this.kind) {
            case 0: {
                scheduler = this.owner;
                // The flag is checked before refresh, so clearing active stops the loop at its
                // next tick, and no further task is posted.
                if (!scheduler.active) {
                    return;
                }
                break;
            }
            default:
                scheduler = this.owner;
                break;
        }
        scheduler.refresh();
        if (this.kind == 0) {
            // Repeats every five minutes while the scheduler stays active.
            scheduler.handler.postDelayed(new PollingTask(scheduler, 0), 300000L);
        }
    }
}
