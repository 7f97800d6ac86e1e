/*
 * Task that cancels the NetworkCall it was built with when it is triggered.
 */
package app.network;

import tasks.CancellableTask;

public final class CancelAction extends CancellableTask {
    public final NetworkCall job;

    public CancelAction(NetworkCall job) {
        this.job = job;
    }

    @Override
    public final void onTrigger() {
        job.cancel();
    }
}
