/*
 * Shows the news layout; there is no other logic.
 */
package com.calsarix.openset;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melnetro.worldtalk.huawei.R;

public class NewsActivity extends AppCompatActivity {

	@Override
	protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
	}
}
