/*
 * Builds a moment from the signed-in user's profile plus a list of photo URLs and saves it through
 * the API service. It only does so when UserAccessRules.isFreeChatEligible accepts the current
 * user. publishHeadPortraitMoment wraps the current head portrait in a one-item list and hands it
 * to publishAvatarMoment. The request runs asynchronously, and PublishCallback only logs its
 * outcome, so callers get no result back.
 */
package app.util;

import android.annotation.SuppressLint;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.apollo.UserAccessRules;
import app.net.ApiCallback;
import app.net.RxTransformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import melnetro.basecode.util.Logger;

public class AvatarMomentPublisher {

    public static void publishHeadPortraitMoment() {
        // The list holds exactly one URL, so the moment carries a single image with sort 1.
        publishAvatarMoment(Collections.singletonList(MyApp.getInstance().getUserInfo().getHeadPortrait()));
    }

    @SuppressLint("CheckResult")
    public static void publishAvatarMoment(List<String> photoUrls) {
        // Eligibility is checked before anything is built, so an ineligible user triggers no
        // request at all.
        if (!UserAccessRules.isFreeChatEligible(MyApp.getInstance().getUserInfo())) {
            Logger.log("PublishAvatarMoment", "无自动配置");
            return;
        }

        final UserInfo userInfo = MyApp.getInstance().getUserInfo();
        MomentInfo momentInfo = new MomentInfo();
        momentInfo.setHeadDynamicState(2);
        momentInfo.setContent("");
        momentInfo.setSex(userInfo.getSex());
        momentInfo.setName(userInfo.getName());
        momentInfo.setHeadPortrait(userInfo.getHeadPortrait());
        momentInfo.setLanguage(userInfo.getLanguage());
        momentInfo.setCountry(userInfo.getCountry());
        momentInfo.setTalkId(userInfo.getTalkId());
        momentInfo.setVip(userInfo.getVip());
        momentInfo.setType(2);
        momentInfo.setPermission(2);
        momentInfo.setIdentStatus(MyApp.getInstance().getUserInfo().getIdentStatus());
        List<ImageInfo> imageInfos = new ArrayList<>();
        // Sort numbers start at 1 and follow list order, so three URLs get sorts 1, 2 and 3. An
        // empty list still posts the moment, just with no images.
        int i = 1;
        for (String url : photoUrls) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setType(1);
            imageInfo.setSort(i++);
            // Every image is declared as 500 by 500, whatever the picture's real size.
            imageInfo.setWidth(500);
            imageInfo.setHeight(500);
            imageInfo.setUrl(url);
            imageInfos.add(imageInfo);
        }

        momentInfo.setImages(imageInfos);
        // The subscription returned by subscribeWith is not kept, which is what the CheckResult
        // suppression covers, so the request cannot be cancelled from here.
        ApiClient.getService().saveDynamicState(momentInfo).compose(RxTransformers.simpleTransformer()).subscribeWith(new PublishCallback());
    }

    /**
     * The automatic moment's outcome is only logged.
     */
    private static class PublishCallback extends ApiCallback<String> {
        @Override
        public void onSucceed(String data) {
            super.onSucceed(data);
            Logger.log("PublishAvatarMoment", "published");
        }

        @Override
        public void onFailed(int code, String msg) {
            super.onFailed(code, msg);
            Logger.log("PublishAvatarMoment", "failed " + code + ":" + msg);
        }
    }
}
