/*
 * Runs after waitAndRetry's delay. It re-counts live threads and waits again above 400; otherwise
 * it clears the status with null and sends the next batch from sendIndex.
 */
package com.melnetro.worldtalk.utils.internal;

class DelayedRetryTask implements Runnable {
    final InternalHelloTool owner;

    DelayedRetryTask(InternalHelloTool owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int size = InternalHelloTool.countThreads();
        if (size > 400) {
            owner.waitAndRetry(size);
        } else {
            if (owner.listener != null) {
                owner.listener.onStatus(null);
            }
            owner.sendBatch(owner.sendIndex);
        }
    }
}
