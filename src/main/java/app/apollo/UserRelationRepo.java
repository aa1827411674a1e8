/*
 * Loads data into UserCache. fetchUserInfos fires three independent user-detail requests for the
 * current access token, each with a different GlobalConfig service code and its own callback that
 * writes one UserCache field. fetchConcerns uses the concerns text saved in AppSettings when there
 * is any, and otherwise requests it. In that case ConcernsCallback feeds the reply into
 * applyConcernsCsv.
 */
package app.apollo;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fetches the user infos cached in UserCache and the current user's concerns list.
 */
public class UserRelationRepo {

    /**
     * @Dec 并行请求三路用户信息，每路通过各自的 Callback 写入 UserCache
     */
    public void fetchUserInfos() {
        // The completion order is not fixed, and a failed request leaves its UserCache field as it
        // was.
        ApiClient.getService().queryUserDetail(MyApp.getInstance().getAccessToken(), GlobalConfig.serviceCodeF)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FirstUserInfoCallback(this));

        ApiClient.getService().queryUserDetail(MyApp.getInstance().getAccessToken(), GlobalConfig.serviceCodeA)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SecondUserInfoCallback(this));

        ApiClient.getService().queryUserDetail(MyApp.getInstance().getAccessToken(), GlobalConfig.serviceCodeB)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ThirdUserInfoCallback(this));
    }

    /**
     * @Desc 拉取关注列表，优先走本地缓存，不存在时发起网络请求
     */
    public void fetchConcerns() {
        String localConcerns = AppSettings.getConcerns();
        // Saved text takes precedence, so the network is queried only when nothing is stored.
        if (!TextUtils.isEmpty(localConcerns)) {
            this.applyConcernsCsv(localConcerns);
            return;
        }

        ApiClient.getService().queryConcernIds(MyApp.getInstance().getUserInfo().getTalkId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConcernsCallback(this));
    }

    /**
     * @Desc 将逗号分隔的 talkId 字符串拆分后写入 UserCache
     */
    final void applyConcernsCsv(String concernsText) {
        if (TextUtils.isEmpty(concernsText)) {
            // Empty input resets the list but leaves UserCache.concernsText at its old value.
            UserCache.recentTalkIds = new ArrayList<>();
            return;
        }
        UserCache.concernsText = concernsText;
        // The split keeps inner empty entries but drops trailing ones, so "a,,b," gives [a, "",
        // b].
        List<String> list = Arrays.asList(concernsText.split(","));
        UserCache.recentTalkIds = new ArrayList<>(list);
    }
}
