/*
 * Reads the build's channel configuration once into a static field and answers channel and market
 * questions from it. initChannelConfig must run before any other method here, because they all
 * dereference channelConfig. The "BURIED_POINT_CHANNEL" and "MARKET" entries of the config's
 * extras are read on every call, while the channel name is cached after its first read. Channel
 * checks compare the channel ID with fixed ID constants, and market checks compare or search the
 * market and channel names.
 */
package app.util;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;

import app.apollo.GlobalConfig;
import channel.reader.ChannelConfig;
import channel.reader.ChannelConfigFactory;

public class ChannelUtils {
    private static final String channelIdA = "857915106439200768";
    private static final String channelIdB = "923270743729373184";
    private static final String channelIdC = "666321767303741440";
    /**
     * 与A渠道ID相同
     */
    private static final String channelIdD = channelIdA;
    private static final String channelIdE = "520537355128406016";
    private static final String channelIdF = "550331449157353472";
    /**
     * 与B渠道ID相同
     */
    private static final String channelIdG = channelIdB;
    private static final String channelIdH = "525040835222306816";
    private static final String channelIdI = "571267452160180224";
    private static final String channelIdJ = "520538471270449152";
    private static final String channelIdK = "830106157849772032";
    /**
     * 与A渠道ID相同
     */
    private static final String channelIdL = channelIdA;

    private static final String OVERSEAS_MARKET = "OVERSEAS_GOOGLE";

    private static final String MAINLAND_MARKET = "MAINLAND";

    /**
     * 获取埋点渠道号
     *
     * @return 渠道ID
     */
    public static String getBuriedPointChannel() {

        if (!TextUtils.isEmpty("")) {
            return "";
        }
        // 获取到渠道号
        String userChannelId = (String) channelConfig.getExtras().get("BURIED_POINT_CHANNEL");
        return userChannelId;

    }

    public static String getMarket() {

        if (!TextUtils.isEmpty("")) {
            return "";
        }

        return (String) channelConfig.getExtras().get("MARKET");
    }

    /**
     * 渠道I、C、B返回2，渠道J、A返回3，其余返回1
     *
     * @return 渠道类型
     */
    public static int getChannelType() {
        // Switching on a String throws NullPointerException if the channel ID is null. Because D
        // and L alias A and G aliases B, those IDs return 3 and 2. For example, an ID equal to
        // channelIdJ returns 3, while channelIdF falls to the default and returns 1.
        switch (getBuriedPointChannel()) {
            case channelIdI:
            case channelIdC:
            case channelIdB: {
                return 2;
            }
            case channelIdJ:
            case channelIdA: {
                return 3;
            }
            default: {
                return 1;
            }
        }
    }

    /**
     * Stays null until initChannelConfig assigns it, and every getter in this class reads through
     * it.
     */
    private static ChannelConfig channelConfig;
    /**
     * Filled on the first getChannel call. initChannelConfig does not clear it, so re-reading the
     * config leaves an already cached name unchanged.
     */
    private static String cachedChannel;

    public static void initChannelConfig() {
        channelConfig = ChannelConfigFactory.read(MyApp.getInstance());
    }

    /**
     * @return 是否J渠道
     */
    public static boolean isSpecialChannel() {
        return TextUtils.equals(getBuriedPointChannel(), channelIdJ);
    }

    /**
     * 是否为国内市场
     *
     * @return
     */
    public static boolean isMainland() {
        // This is an exact, case-sensitive match, and it throws if getMarket returns null.
        return getMarket().equals(MAINLAND_MARKET);
    }

    /**
     * 是否是渠道【F】或者【B】
     *
     * @return
     */
    public static boolean isChannelGroupOne() {
        if(getBuriedPointChannel().equals(channelIdF) ||getBuriedPointChannel().equals(channelIdB)){
            return true;
        }
        return false;
    }

    /**
     * 是否是渠道【K】
     *
     * @return
     */
    public static boolean isChannelH() {
        return TextUtils.equals(getBuriedPointChannel(), channelIdK);
    }

    /**
     * 是否是渠道ID 525040835222306816
     *
     * @return
     */
    public static boolean isChannelI() {
        // The literal has the same value as channelIdH.
        return getBuriedPointChannel().equals("525040835222306816");
    }

    public static boolean isEaFlagSet() {
        // True only when luckyPackageMode is exactly 1.
        return GlobalConfig.luckyPackageMode == 1;
    }

    /**
     * Name of the channel this build was packed for ("" when none is set).
     */
    public static String getChannel() {
        // If getChannel returns null, the cache stays null and the config is asked again on the
        // next call.
        if (cachedChannel == null) {
            cachedChannel = channelConfig.getChannel();
        }
        return cachedChannel;
    }

    public static String getChannelId() {
        return getBuriedPointChannel();
    }

    /**
     * Builds for the Huawei market: only e-mail and Huawei sign-in are offered.
     */
    public static boolean isLimitedChannel() {
        // Uppercasing makes the check case-insensitive, so a market of "huawei_cn" or a channel of
        // "Huawei" both match.
        return getMarket().toUpperCase().contains("HUAWEI") || getChannel().toUpperCase().contains("HUAWEI");
    }

    public static boolean isXiaomiChannel() {
        return getMarket().toUpperCase().contains("XIAOMI") || getChannel().toUpperCase().contains("XIAOMI");
    }
}
