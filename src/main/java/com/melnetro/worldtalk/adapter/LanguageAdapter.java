/*
 * Lists selectable languages and marks the one whose code equals a single selected code fixed at
 * construction.
 */
package com.melnetro.worldtalk.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Language;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import melnetro.basecode.locale.LocaleUtils;

/**
 * 语言选择的适配器
 */
public class LanguageAdapter extends BaseQuickAdapter<Language, BaseViewHolder> {

    private String selectedCode;

    /**
     * During sign-up, or with no signed-in user, the code comes from the saved locale as its
     * language plus "-country" when a country is set, so zh and CN give zh-CN. Otherwise the code
     * is the user's stored language.
     */
    public LanguageAdapter(@Nullable List<Language> data, boolean fromSignUp) {
        super(R.layout.item_language, data);
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if (fromSignUp || userInfo == null) {
            Locale locale = LocaleUtils.getSavedLocale(MyApp.getInstance());
            selectedCode = locale.getLanguage();
            if (!TextUtils.isEmpty(locale.getCountry())) {
                selectedCode += "-" + locale.getCountry();
            }
        } else {
            selectedCode = userInfo.getLanguage();
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, Language item) {
        View cyt_container = helper.getView(R.id.cyt_container);
        // Only an exact, case-sensitive match is selected and shows the img view; every other row
        // is cleared because rows are recycled.
        if (item.getCode().equals(selectedCode)) {
            cyt_container.setSelected(true);
            helper.setVisible(R.id.img, true);
        } else {
            cyt_container.setSelected(false);
            helper.setVisible(R.id.img, false);
        }
        helper.setText(R.id.tv_item_language, item.getName());
    }
}
