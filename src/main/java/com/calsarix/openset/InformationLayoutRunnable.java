/*
 * Reads the information layout's width once the posted task runs.
 */
package com.calsarix.openset;

class InformationLayoutRunnable implements Runnable {
	final InformationActivity activity;

	InformationLayoutRunnable(InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        // Posted from onCreate, so by now the layout has normally been measured and the width is
        // not 0.
        int width = activity.informationLayout.getWidth();
	}
}
