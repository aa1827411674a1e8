/*
 * Sends the logged-in user's country, sex, system type, numeric talk id and nation code to the
 * translate-switch endpoint. TranslateSwitchCallback stores the returned mode, and
 * ErrorIgnoringCallback drops errors. syncTranslateSwitch restores TranslateConfig.translateMode
 * from AppSettings without making a request.
 */
package app.apollo;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import melnetro.basecode.util.Logger;

/**
 * @Desc 上报登录用户信息（国家、性别、系统类型、用户 ID、区号）到服务器；
 *       服务端返回 translantSwitch 字段，读取后更新 TranslateConfig 静态标志和 AppSettings 持久化值
 */
public class LoginInfoSync {

    /**
     * @Desc 将登录档案（国家、性别、系统类型、用户 ID）上报到服务器，
     *       成功时根据 translantSwitch 值切换翻译开关
     */
    public void syncProfile() {
        // Any failure while collecting the fields, such as null user info or a non-numeric system
        // type or talk id, throws here and is printed, so no request is sent.
        try {
            String country = MyApp.getInstance().getUserInfo().getCountry();
            int sex = MyApp.getInstance().getUserInfo().getSex();
            int systemType = Integer.parseInt(MyApp.getInstance().getUserInfo().getSystemType());
            int userId = Integer.parseInt(MyApp.getInstance().getUserInfo().getTalkId());
            String nationCode = MyApp.getInstance().getUserInfo().getNationCode();
            if (!TextUtils.isEmpty(nationCode)) {
                // Trims the code and strips every plus sign, so " +1 " becomes "1".
                nationCode = nationCode.toString().trim().replaceAll("\\+", "");
            }
            Logger.info("nationCode:" + nationCode);
            ApiClient.getService().queryTranslateSwitch(country, sex, systemType, userId, nationCode).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new TranslateSwitchCallback(this), new ErrorIgnoringCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void syncTranslateSwitch() {
        //读取本地保存的翻译开关
        TranslateConfig.translateMode = AppSettings.getTranslateSwitch();
    }

}
