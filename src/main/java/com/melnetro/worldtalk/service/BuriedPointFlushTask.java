/*
 * A TimerTask that keeps a BuriedPointService reference; its run method does nothing when the
 * timer fires.
 */
package com.melnetro.worldtalk.service;

import java.util.TimerTask;

class BuriedPointFlushTask extends TimerTask {
    final BuriedPointService service;

    BuriedPointFlushTask(BuriedPointService service) {
        this.service = service;
    }

    @Override
    public void run() {
    }
}
