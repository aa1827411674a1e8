/*
 * Reads the width and height of the drawing screen's information layout once that layout has been
 * measured.
 */
package com.calsarix.openset;

class DrawLayoutRunnable implements Runnable {
	final DrawInformationActivity activity;

	DrawLayoutRunnable(DrawInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int width = activity.informationLayout.getWidth();
		int height = activity.informationLayout.getHeight();
	}
}
