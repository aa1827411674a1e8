/*
 * Sends user data to the backend through ApiClient's service in two ways. bindUserInfo passes the
 * IM id, user id, nickname and image as separate arguments, together with the channel ID, app
 * version, device model, OS release and device identifier. bindThirdPartyUser first writes
 * version, language, country and system type into the given UserInfo, changing the caller's
 * object, and then submits that object. Both subscribe on the computation scheduler and only log
 * the outcome, so callers get no result or error back and return before the request finishes.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.Build;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.retrofit.ApiClient;

import io.reactivex.schedulers.Schedulers;

import melnetro.basecode.util.Logger;

public class UserBinding {
    /**
     * 绑定用户信息，附带渠道、版本与设备信息
     */
    @SuppressLint("CheckResult")
    public static void bindUserInfo(String imId, String uid, String nickName, String image) {
        ApiClient.getService().setUserSystem(
                ChannelUtils.getBuriedPointChannel(),

                imId,
                "1",
                AppCountInfoManage.getVersionName(),
                "",
                uid,
                nickName,
                image,
                Build.MODEL,
                Build.VERSION.RELEASE,
                MyApp.getInstance().getImei()
                )
                .subscribeOn(Schedulers.computation())
                .subscribe(
                        response -> {
                            Logger.print("绑定用户信息成功");
                        },
                        throwable -> {
                            Logger.print("绑定用户信息 失败");
                        }
                );

    }

    /**
     * 第三方登录后补全版本、语言、国家与系统类型并绑定用户信息
     */
    @SuppressLint("CheckResult")
    public static void bindThirdPartyUser(UserInfo userInfo) {
        userInfo.setVersion(AppCountInfoManage.getVersionName());
        userInfo.setLanguage(RegionUtil.getLanguageCode());
        userInfo.setCountry(RegionUtil.getCountryCode());
        userInfo.setSystemType("1");

        ApiClient.getService().perfectUserData(userInfo)
                .subscribeOn(Schedulers.computation())
                .subscribe(
                        response -> {
                            Logger.print("第三方登录绑定用户信息成功");
                        },
                        throwable -> {
                            Logger.print("第三方登录绑定用户信息 失败");
                        }
                );

    }
}
