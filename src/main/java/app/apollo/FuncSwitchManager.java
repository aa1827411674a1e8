/*
 * Fetches remote feature switches and copies them into static flags on FeatureSwitches and
 * GlobalConfig. fetchSwitches runs the request on the io scheduler and hands the result to
 * ApolloConfigSuccessConsumer or ApolloConfigErrorConsumer on the main thread. On error,
 * onSwitchError falls back to loadLocalSwitches, which parses the JSON stored under switchLocalKey
 * and passes it to handleSwitchList. handleSwitchList maps each Switch by type. A type-10 entry
 * carries a JSON memo of name-to-int pairs, which goes through applySwitch and then
 * applyVipOverrides, so a VIP user's listed flags are switched off after the memo is applied.
 */
package app.apollo;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Switch;
import com.melnetro.worldtalk.data.UpdateApolloConfigEvent;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.retrofit.ResponseUtil;
import com.melnetro.worldtalk.ui.chat.video.recommend.util.AnchorRecommendUtil;

import app.util.ChannelUtils;
import app.util.PrefsUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

/**
 * @Dec 拉取远程功能开关配置，并同步到 GlobalConfig / FeatureSwitches 静态标志位；
 *      请求失败时读取本地缓存的开关配置
 */
public class FuncSwitchManager {

    /** 本地缓存开关配置的 key */
    static String switchLocalKey = "Switch_From_Local_Key";

    /**
     * @Desc VIP 用户（getVip() > 0）时，统一关闭部分功能开关
     */
    public static void applyVipOverrides() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Without user info there is no VIP check, and the flags keep whatever the switch map set.
        if (userInfo == null) {
            return;
        }

        // Any positive vip level counts: vip 1 clears the seven flags, while vip 0 leaves them as
        // the switch map set them.
        if (userInfo.getVip() > 0) {
            GlobalConfig.featureEnabledP = false;
            GlobalConfig.featureEnabledR = false;
            GlobalConfig.featureEnabledS = false;
            GlobalConfig.featureEnabledO = false;
            GlobalConfig.featureEnabledQ = false;
            GlobalConfig.featureEnabledL = false;
            GlobalConfig.featureEnabledM = false;
        }
    }

    /**
     * @Desc 从服务端拉取开关配置，成功后写入 GlobalConfig；失败时调用 loadLocalSwitches() 降级
     * @return Disposable 订阅句柄
     */
    public Disposable fetchSwitches() {
        String channelParams = ChannelUtils.getBuriedPointChannel();

        // The version sent is a fixed literal, so the server always receives "V5.9.5" as the
        // second argument.
        String version = "V" + "5.9.5";

        // Returns the subscription so the caller can dispose it; network work runs on io, and both
        // consumers run on the main thread.
        return ApiClient.getService().getFunctionSwitch(channelParams, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApolloConfigSuccessConsumer(this), new ApolloConfigErrorConsumer(this));
    }

    /**
     * @Desc 读取本地缓存的开关配置并立即应用
     */
    public void loadLocalSwitches() {
        try {
            // A missing key yields the empty default and nothing is applied; a parse or cast
            // failure is caught and printed, leaving the current flags as they are.
            String cachedJson = (String) PrefsUtil.get(MyApp.getInstance(), switchLocalKey, "");
            if (!TextUtils.isEmpty(cachedJson)) {
                JSONObject node = JSON.parseObject(cachedJson);
                handleSwitchList(node);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 映射 Switch.type 到功能开关，遍历列表逐条赋值 */
    void handleSwitchList(JSONObject responseData) {
        // Runs before the empty-list check, so every call bumps AnchorRecommendUtil.launchCount
        // and posts UpdateApolloConfigEvent, even one with no switches. The event is posted before
        // any flag below is assigned.
        AnchorRecommendUtil.launchCount++;
        EventBus.getDefault().post(new UpdateApolloConfigEvent());
        List<Switch> list = ResponseUtil.getList(responseData, "switchs", Switch.class);
        if (list == null || list.size() == 0) {
            return;
        }
        // A later entry of the same type overwrites an earlier one, because each case simply
        // replaces its field.
        for (int i = 0; i < list.size(); i++) {
            Switch item = list.get(i);
            // Types 1 to 5 and 12 each copy versionStatus into one FeatureSwitches field, type 10
            // reads the memo instead, and any other type is ignored.
            switch (item.getType()) {
                case 1:
                    FeatureSwitches.featureOne = item.getVersionStatus();
                    break;
                case 2:
                    FeatureSwitches.featureTwo = item.getVersionStatus();
                    break;
                case 3:
                    FeatureSwitches.featureThree = item.getVersionStatus();
                    break;
                case 4:
                    FeatureSwitches.featureFour = item.getVersionStatus();
                    break;
                case 5:
                    FeatureSwitches.featureFive = item.getVersionStatus();
                    break;
                case 10:
                    // An empty memo is skipped, and invalid JSON is caught for this entry alone,
                    // so the remaining switches still apply.
                    if (!TextUtils.isEmpty(item.getMemo())) {
                        try {
                            JSONObject memoRoot = JSON.parseObject(item.getMemo());
                            applySwitchMap(memoRoot);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 12:
                    FeatureSwitches.featureSix = item.getVersionStatus();
                    break;
            }
        }
        Logger.info("switch_anchor:" + FeatureSwitches.featureOne);
    }

    /**
     * Applies every key of the memo object and then the VIP overrides. For example,
     * {"chehui":1,"kaipingye":1} for a VIP user leaves featureEnabledC true but featureEnabledP
     * false.
     */
    private void applySwitchMap(JSONObject data) {
        if (data == null) {
            return;
        }
        //遍历data，获取name和value
        for (String key : data.keySet()) {
            applySwitch(data.getIntValue(key), key);
        }
        //VIP 用户强行关闭部分功能
        applyVipOverrides();
    }

    private void applySwitch(int value, String name) {
        Logger.debug("---->>>name:" + name + "---->>>>value:" + value);
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Any nonzero value enables the flag: 1, 2 or -1 give true, and only 0 gives false.
        boolean isValid = value != 0;
        // Names are matched exactly and case-sensitively; a name with no case leaves every flag
        // unchanged.
        switch (name) {
            case "baodeng"://爆灯
                GlobalConfig.featureEnabledE = isValid;
                break;
            case "gerenziliao"://个人资料
                GlobalConfig.featureEnabledS = isValid;
                break;
            case "wode"://我的
                GlobalConfig.featureEnabledQ = isValid;
                break;
            case "guangchangye"://广场
                GlobalConfig.featureEnabledO = isValid;
                break;
            case "fengjinquyu"://封禁区域
                GlobalConfig.featureEnabledN = isValid;
                break;
            case "fengjinshensu"://封禁申诉
                GlobalConfig.featureEnabledK = isValid;
                break;
            case "shouye"://首页
                GlobalConfig.featureEnabledR = isValid;
                break;
            case "xihuan"://喜欢
                GlobalConfig.featureEnabledD = isValid;
                break;
            case "xihuanwo"://喜欢我
                GlobalConfig.featureEnabledG = isValid;
                break;
            case "chehui"://撤回开关
                GlobalConfig.featureEnabledC = isValid;
                break;
            case "xiaoxibaoguang"://消息曝光
                GlobalConfig.featureEnabledH = isValid;
                break;
            case "chaojibaoguang"://超级曝光
                GlobalConfig.featureEnabledF = isValid;
                break;
            case "zhuxiao"://注销开关
                GlobalConfig.featureEnabledL = isValid;
                break;
            case "zhuxiaochenggong"://注销成功
                GlobalConfig.featureEnabledM = isValid;
                break;
            case "kaipingye"://开屏页
                GlobalConfig.featureEnabledP = isValid;
                break;
            case "xingyunzhuanpan"://幸运转盘
                GlobalConfig.featureEnabledI = isValid;
                break;
            case "xingyunlibao"://幸运礼包
                GlobalConfig.featureEnabledJ = isValid;
                break;
        }
    }

    /**
     * On the error path it logs the message and applies whatever JSON is stored under
     * switchLocalKey instead.
     */
    void onSwitchError(Throwable error) {
        Logger.info("FuncSwitchModel:" + error.getMessage());
        loadLocalSwitches();
    }
}
