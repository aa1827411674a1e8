/*
 * Sets up a screen with an information layout, then queues a size-reading task on that layout.
 * onCreate inflates the view, binds informationLayout through initView, and only then posts the
 * runnable. The runnable reads the field directly, so it must be set first.
 */
package com.calsarix.openset;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melnetro.worldtalk.huawei.R;

import com.calsarix.openset.layoutManager.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DrawInformationActivity extends AppCompatActivity {
	private static final String TAG = "DrawInformationActivity";
	LinearLayout informationLayout;
	private ViewPagerLayoutManager layoutManager;
	private List<View> views = new ArrayList<>();
	private Context context;

	/**
	 * Must run after setContentView, or findViewById finds no view.
	 */
	public void initView() {
		informationLayout = findViewById(R.id.ll_information);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_draw);
		context = this;
		initView();
		// Posting defers the size read until the layout has been attached and laid out. Read
		// directly in onCreate, the width and height would still be 0.
		informationLayout.post(new DrawLayoutRunnable(this));
	}
}
