/*
 * Inflates the information screen and binds its layout. It then posts a task that reads the
 * layout's width.
 */
package com.calsarix.openset;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;

public class InformationActivity extends Activity {

	LinearLayout informationLayout;
	private Activity activity;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information);
		informationLayout = findViewById(R.id.ll_information);
		activity = this;
		// The field is assigned before posting because the runnable reads it when it runs.
		informationLayout.post(new InformationLayoutRunnable(this));
	}
}
