/*
 * Shows the lucky package rules, read from GlobalConfig.luckyPackageRules, as one numbered block
 * of text under a toolbar, plus a separate bottom line. The screen has no presenter. onCreate sets
 * up the toolbar first, then fills the text.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.LuckyPackageRule;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.apollo.GlobalConfig;
import app.mvp.BasePresenter;

public class LuckyRuleActivity extends BaseMvpActivity {

    @BindView(R.id.tv_activity_rule)
    TextView tvActivityRule;

    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule_lucky;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter backs this screen, and nothing here calls one.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
    }

    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Plain launch with no extras, since the rules come from GlobalConfig.
     */
    public static void start(Context context){
        Intent intent  = new Intent(context,LuckyRuleActivity.class);
        context.startActivity(intent);
    }

    private void init(){
        // The toolbar id comes from the picture library's R class. The title comes from the app's
        // strings.
        ToolbarView toolbarView = findViewById(com.luck.picture.lib.R.id.toolbar);
        toolbarView.setup(this,R.string.activity_rule);

        getWindow().setBackgroundDrawable(null);

    }

    /**
     * Numbers the rules from 1, each as "n.title:" followed by the content and two blank lines.
     * For example, rules A/x and B/y give "1.A:\nx\n\n\n2.B:\ny\n\n\n". The bottom text is
     * overwritten on each pass, so the last rule's value shows. An empty list leaves the rule text
     * empty and the bottom text as the layout set it.
     */
    private void initView(){
        //显示条例
        StringBuilder sb = new StringBuilder();
        int index = 1;
        for(LuckyPackageRule rule:GlobalConfig.luckyPackageRules){
            sb.append(index+".");
            sb.append(rule.title+":");
            sb.append("\n");
            sb.append(rule.content);
            sb.append("\n\n\n");
            tvBottom.setText(rule.bottom);
            index ++;
        }

        tvActivityRule.setText(sb.toString());


    }


}
