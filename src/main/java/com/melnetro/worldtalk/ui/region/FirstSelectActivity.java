/*
 * Registration start screen where the user picks a country and an app language before moving on.
 * init fills both from device defaults, and the region and language text views open picker
 * activities for a result. onActivityResult applies what the pickers return. The next button
 * records a usage counter and starts RegisterOneActivity with the chosen region, which carries the
 * chosen language code.
 */
package com.melnetro.worldtalk.ui.region;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.mvp.BasePresenter;
import app.util.ClickThrottle;
import app.util.LanguageUtils;
import app.util.RegionUtil;

import butterknife.BindView;

import com.melnetro.worldtalk.data.Language;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.register.RegisterOneActivity;

import melnetro.basecode.util.ToastUtil;

import java.util.ArrayList;

/**
 * 注册开始页，选择语言国家
 */
public class FirstSelectActivity extends BaseMvpActivity implements View.OnClickListener {

    private static final String TAG = "FirstSelectActivity";

    /**
     * Request codes that let onActivityResult tell the region picker's result from the language
     * picker's.
     */
    private static final int REQUEST_CODE_REGION = 1;
    private static final int REQUEST_CODE_LANGUAGE = 2;

    @BindView(R.id.iv_first_select_region)
    ImageView ivFlag;
    @BindView(R.id.tv_first_select_region)
    TextView tvRegion;
    @BindView(R.id.tv_first_select_language)
    TextView tvLanguage;
    @BindView(R.id.layout_first_step_next)
    LinearLayout llNext;

    /**
     * Full country list built in init and passed whole to the region picker.
     */
    private ArrayList<Region> regions;
    /**
     * Stays null if no region matches the device country; goToRegister then shows a toast and
     * refuses to continue.
     */
    private Region selectedRegion;
    /**
     * Current language code; it starts from the device setting or "en" and changes only through
     * applyLanguage.
     */
    private String languageCode;


    private void openRegionPicker() {
        Intent intent = new Intent(this, RegionActivity.class);
        intent.putParcelableArrayListExtra("regions", regions);
        startActivityForResult(intent, REQUEST_CODE_REGION);
    }

    private void goToRegister() {
        if (selectedRegion == null) {
            ToastUtil.showShort(R.string.first_select_null_region);
            return;
        }

        // The region object carries the chosen language to the next screen, so the code is written
        // into it just before it is sent.
        selectedRegion.setLanguage(languageCode);

        Intent intent = new Intent(this, RegisterOneActivity.class);
        intent.putExtra("region", selectedRegion);
        startActivity(intent);
    }

    private void showRegion() {
        // With no region selected, the text and flag keep whatever the layout shows.
        if (selectedRegion != null) {
            tvRegion.setText(selectedRegion.getName());
            GlideHelper.getGlideRequests(this)
                    .load(selectedRegion.getFlag())
                    .circleCrop()
                    .into(ivFlag);
        }
    }

    private void applyLanguage(Language l) {
        // A null language, a null code or the code already in use changes nothing, so picking the
        // current language again does not reapply it.
        if (l == null || l.getCode() == null || l.getCode().equals(languageCode)) {
            return;
        }

        languageCode = l.getCode();

        tvLanguage.setText(l.getName());

        LanguageUtils.changeLanguage(this, languageCode, false);
    }

    private void init() {
        // If the device language code has no display name, the code falls back to "en" and that
        // language's name is shown instead.
        languageCode = RegionUtil.getLanguageCode();
        String language = RegionUtil.getLanguageName(this, languageCode);
        if (TextUtils.isEmpty(language)) {
            languageCode = "en";
            language = RegionUtil.getLanguageName(this, languageCode);
        }
        tvLanguage.setText(language);

        // The default region is the list entry that matches the device country code.
        String countryCode = RegionUtil.getCountryCode();
        regions = RegionUtil.getCountryRegions(getApplicationContext());
        selectedRegion = RegionUtil.findRegionByLocale(regions, countryCode);
        showRegion();

        // Listeners are attached only after the defaults are shown.
        tvRegion.setOnClickListener(this);
        tvLanguage.setOnClickListener(this);
        llNext.setOnClickListener(this);
    }

    private void selectLanguage() {
        Intent intent = new Intent(this, LanguageActivity.class);
        startActivityForResult(intent, REQUEST_CODE_LANGUAGE);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the current selection untouched, and so does a
        // region result that carries no region.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        if (requestCode == REQUEST_CODE_REGION) {
            Region region = data.getParcelableExtra("region");
            if (region == null) {
                return;
            }
            selectedRegion = region;
            showRegion();
        } else if (requestCode == REQUEST_CODE_LANGUAGE) {
            // The language result is read under LanguageActivity.EXTRA_LANGUAGE, while the region
            // result uses the literal "region" key.
            Language language = data.getParcelableExtra(LanguageActivity.EXTRA_LANGUAGE);
            applyLanguage(language);
        }

    }

    @Override
    public void onClick(View v) {
        // ClickThrottle reports rapid taps, and they are ignored for every view.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_first_select_region:
                openRegionPicker();
                break;
            case R.id.tv_first_select_language:
                selectLanguage();
                break;
            case R.id.layout_first_step_next:
                // The counter is bumped before goToRegister checks the region, so it also counts
                // taps that only show the missing-region toast.
                AppCountInfoManage.addRegisterStepLanguageAndCitizenship();
                goToRegister();
                break;
        }
    }
}
