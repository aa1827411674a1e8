/*
 * Shows the chatter introduction screen: a layout with a toolbar titled from an app string. The
 * static start helper opens it from any Context.
 */
package com.melnetro.worldtalk.ui.chatter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

/**
 * @describe Whtat主播
 */
public class ChatterKnowsActivity extends BaseActivity {
    /**
     * The id comes from com.luck.picture.lib.R, while the layout and title use the app's own R.
     * The app layout must therefore contain a view with this id, or binding fails.
     */
    @BindView(R.id.toolbar)
    ToolbarView mToolbar;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChatterKnowsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.melnetro.worldtalk.huawei.R.layout.activity_chatter_knows);
        // Binding comes after setContentView so the toolbar exists when it is looked up.
        ButterKnife.bind(this);
        mToolbar.init(this, com.melnetro.worldtalk.huawei.R.string.chatter_introduce);
    }
}
