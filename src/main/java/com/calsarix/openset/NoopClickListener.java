/*
 * Accepts view clicks and ignores them.
 */
package com.calsarix.openset;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
	final KsAdManager manager;

	NoopClickListener(KsAdManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {

	}
}
