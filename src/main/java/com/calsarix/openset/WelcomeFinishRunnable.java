/*
 * Finishes the welcome screen when the 3-second timer fires, unless the handler's callbacks were
 * cleared first.
 */
package com.calsarix.openset;

class WelcomeFinishRunnable implements Runnable {
	final WelcomeActivity activity;

	WelcomeFinishRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
