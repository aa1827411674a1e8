/*
 * Builds the settings list as Epoxy models, one for each entry of the setting_list string array,
 * and picks each row's kind by its index. Row clicks go to a shared itemClickSubject, and the
 * switch rows emit on their own PublishSubjects, which the screen reads through the getters. The
 * bind methods set a switch from stored state with its listener removed, then attach
 * AnchorSwitchListener or EyeProtectSwitchListener. Those listeners reach back into the
 * package-private row and subject fields. The update methods change a row's right text and notify
 * Epoxy.
 */
package com.melnetro.worldtalk.ui.set;

import android.content.Context;
import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyAdapter;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Language;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.ImageCacheManager;
import com.melnetro.worldtalk.ui.main.me.MeOptionsItemModelBuilder;

import app.util.LanguageUtils;
import app.util.PrefsUtil;
import app.util.RegionUtil;

import io.reactivex.subjects.PublishSubject;

public class SettingController extends EpoxyAdapter {

    private MeOptionsItemModelBuilder signatureItem, cacheItem, languageItem;
    /**
     * Package-private so the switch listeners can recolor these rows. Each stays null if its index
     * was never built.
     */
    MeOptionsItemModelBuilder anchorSwitchItem, eyeProtectItem, eyeProtectSubItem;
    private final PublishSubject<Integer> itemClickSubject = PublishSubject.create();
    private final PublishSubject<Boolean> soundSubject = PublishSubject.create();
    /**
     * A PublishSubject passes events only to current subscribers, so switch changes made before
     * the screen subscribes are not replayed.
     */
    final PublishSubject<Boolean> anchorSwitchSubject = PublishSubject.create();
    final PublishSubject<Boolean> eyeProtectSubject = PublishSubject.create();

    public SettingController(Context context) {
        String[] titles = context.getResources().getStringArray(R.array.setting_list);
        // Stored boolean under Key_Mei_Yan, default true. It sets the eye-protect switch and
        // decides whether that row is shown.
        boolean isEyeProtect = ((Boolean) PrefsUtil.get(context, "Key_Mei_Yan", true));
        MyApp.getInstance().getUserInfo();
        // Fixed indices are tested before the size-relative ones, so they win when the two
        // overlap. With 12 titles, size-5 is 7, size-3 is 9 and size-1 is 11, and index 7 becomes
        // the eye-protect sub item rather than a row without a right image.
        for (int i = 0, size = titles.length, emty = size - 1, pc = size - 3, lanchersize = size - 5; i < titles.length; i++) {
            MeOptionsItemModelBuilder builder;
            if (i == 0) {
                // 系统语言
                String language = LanguageUtils.getSavedLanguageTag();
                String[] country_codes = context.getResources().getStringArray(R.array.local_language_code);
                boolean ishave = false;
                for (String code : country_codes) {
                    if (TextUtils.equals(code, language)) {
                        ishave = true;
                        break;
                    }
                }
                // A language tag that is not in local_language_code falls back to the array's
                // third code and is applied to the app, so the array needs at least three entries.
                if (!ishave) {
                    language = country_codes[2];
                    LanguageUtils.changeLanguage(MyApp.getInstance(), language, false);
                }
                String txtRight = RegionUtil.getLanguageName(MyApp.getInstance(), language);
                builder = new MeOptionsItemModelBuilder()
                        .setTxt(titles[i])
                        .setTxtRight(txtRight);
            } else if (i == 1) {
                String language = MyApp.getInstance().getUserInfo().getLanguage();
                String txtRight = RegionUtil.getLanguageName(MyApp.getInstance(), language);
                // Kept so that updateLanguageItem can change its right text later.
                languageItem = new MeOptionsItemModelBuilder()
                        .setTxt(titles[i])
                        .setTxtRight(txtRight);
                builder = languageItem;
            } else if (i == 4) {
                builder = new MeOptionsItemModelBuilder()
                        .setTxt(titles[i])
                        .setSwitchBtnVisible(true)
                        .setVoiceEnable(MyApp.getInstance().getUserInfo().getUserType() == 2);
                builder.setBooleanPublishSubject(anchorSwitchSubject);
                anchorSwitchItem = builder;
            } else if(i == 7){
                builder = new MeOptionsItemModelBuilder().setTxt(titles[i]);
                eyeProtectSubItem = builder;
            } else if (i == 6) {
                builder = new MeOptionsItemModelBuilder()
                        .setTxt(titles[i])
                        .setSwitchBtnVisible(true)
                        .setVoiceEnable(isEyeProtect);
                builder.setBooleanPublishSubject(eyeProtectSubject);
                eyeProtectItem = builder;
                // The row is shown only when the stored value is true.
                eyeProtectItem.setShown(isEyeProtect);


            } else if (i == 5) {
                builder = new MeOptionsItemModelBuilder()
                        .setTxt(titles[i])
                        .setSwitchBtnVisible(true)
                        .setVoiceEnable(AppSettings.isSoundEnabled());
                // The sound state comes from AppSettings; changes go out on soundSubject.
                builder.setBooleanPublishSubject(soundSubject);
            } else if (i == lanchersize) {
                builder = new MeOptionsItemModelBuilder().setTxt(titles[i])
                        .setImgRightVisible(false);
            } else if (i == pc) {
                builder = new MeOptionsItemModelBuilder().setTxt(titles[i])
                        .setImgRightVisible(false);
            } else if (i == emty) {
                // Cache row, whose right text is the current image cache size.
                String txtRight = ImageCacheManager.getInstance().getCacheSize(MyApp.getInstance());
                builder = new MeOptionsItemModelBuilder().setTxt(titles[i])
                        .setTxtRight(txtRight);
                cacheItem = builder;
            } else {
                builder = new MeOptionsItemModelBuilder().setTxt(titles[i]);
            }
            // Every row carries its index and the shared click subject, whichever branch built it.
            builder.setIndex(i).setIntegerPublishSubject(itemClickSubject);
            addModel(builder);
        }
    }

    /**
     * Sets the fixed text 0.0B rather than measuring again. It does nothing when no cache row was
     * built: with 8 titles, index 7 is taken by the sub item.
     */
    public void updateCacheSize() {
        if (cacheItem != null) {
            cacheItem.setTxtRight("0.0B");
            notifyModelChanged(cacheItem);
        }
    }

    public PublishSubject<Boolean> getSoundSubject() {
        return soundSubject;
    }

    public PublishSubject<Boolean> getAnchorSwitchSubject() {
        return anchorSwitchSubject;
    }

    public PublishSubject<Integer> getItemClickSubject() {
        return itemClickSubject;
    }

    public PublishSubject<Boolean> getEyeProtectSubject() {
        return eyeProtectSubject;
    }

    /**
     * Requires all three rows to have been built, since each one is used without a null check.
     */
    public void disableEyeProtectDependents() {
        anchorSwitchItem.setSwitchBtnVisible(false);
        anchorSwitchItem.setShown(false);
        eyeProtectSubItem.setShown(false);
        eyeProtectItem.setShown(false);
    }

    /**
     * Restores those rows; the sub item is shown when the stored preference is true.
     */
    public void enableEyeProtectDependents() {
        anchorSwitchItem.setSwitchBtnVisible(true);
        anchorSwitchItem.setShown(true);
        eyeProtectItem.setShown(true);
        boolean isSelected = ((Boolean) PrefsUtil.get(MyApp.getInstance(), "Key_Mei_Yan", true));
        eyeProtectSubItem.setShown(isSelected);
    }

    public void bindAnchorSwitch(){
        if (anchorSwitchItem != null) {
            boolean isAnchor = MyApp.getInstance().getUserInfo().getUserType() == 2;
            // The listener is removed before setChecked so the change made in code does not emit
            // on anchorSwitchSubject. It is attached again afterwards for user changes.
            anchorSwitchItem.getSwitchButton().setOnCheckedChangeListener(null);
            anchorSwitchItem.getSwitchButton().setChecked(isAnchor);
            anchorSwitchItem.getSwitchButton().setBackColorRes(isAnchor ? R.color.blue_nomal1 : R.color.blue_nomal2);
            anchorSwitchItem.getSwitchButton().setOnCheckedChangeListener(new AnchorSwitchListener(this));
        }
    }

    public void bindEyeProtectSwitch(){
        if (eyeProtectItem != null) {
            boolean isEyeProtect = ((Boolean) PrefsUtil.get(MyApp.getInstance(), "Key_Mei_Yan", true));
            eyeProtectItem.getSwitchButton().setOnCheckedChangeListener(null);
            eyeProtectItem.getSwitchButton().setChecked(isEyeProtect);
            eyeProtectItem.getSwitchButton().setBackColorRes(isEyeProtect ? R.color.blue_nomal1 : R.color.blue_nomal2);
            // The sub item is hidden while the stored value is true and shown while it is false,
            // the same rule EyeProtectSwitchListener applies.
            if (isEyeProtect) {
                eyeProtectSubItem.hide();
            } else {
                eyeProtectSubItem.show();
            }
            eyeProtectItem.getSwitchButton().setOnCheckedChangeListener(new EyeProtectSwitchListener(this));
        }
    }

    /**
     * Shows the language name for the given language's code; it does nothing when no language row
     * was built.
     */
    public void updateLanguageItem(Language language) {
        if (languageItem != null) {
            languageItem.setTxtRight(RegionUtil.getLanguageName(MyApp.getInstance(), language.getCode()));
            notifyModelChanged(languageItem);
        }
    }

    /**
     * Acts only when signatureItem is non-null.
     */
    public void updateSignatureItem(String signature) {
        if (signatureItem != null) {
            signatureItem.setTxtRight(signature);
            notifyModelChanged(signatureItem);
        }
    }
}
