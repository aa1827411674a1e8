/*
 * Recognizes official accounts by matching an account against five configured service codes and
 * maps each to an icon, with one icon set for chat and one for elsewhere. For official accounts,
 * buildJoinGroupText swaps the first @…@ mention in a text for a clickable join-group label whose
 * span opens a QQ group. isSpecialAccount flags certain talk ids, or every id when the current
 * access token is in the block list.
 */
package com.melnetro.worldtalk.adapter.circle.official;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import app.apollo.GlobalConfig;
import app.picture.style.FreeTimesManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import melnetro.basecode.util.ToastUtil;

public class OfficialAccountHelper {
    /**
     * Starts with a space; the five-character span set in buildJoinGroupText covers this whole
     * label, space included.
     */
    public static final String JOIN_GROUP_TEXT = " 点我入群";

    /**
     * Returned by findIconRes when no service code matches; isOfficialAccount treats any other
     * value as official.
     */
    public static final int INVALID_INDEX = -1;

    public static final String MENTION_PATTERN = "@.+@";
    public static final String QQ_GROUP_KEY = "YOUR_QQ_GROUP_KEY";
    /**
     * Both arrays follow the order of the checks in findIconRes; the last two entries share one
     * icon.
     */
    private static final int[] ICON_CHAT_RES = new int[]{
        R.mipmap.official_foreign_chat,
        R.mipmap.official_activity_chat,
        R.mipmap.official_inland_chat,
        R.mipmap.official_pay,
        R.mipmap.official_pay};
    private static final int[] ICON_RES = new int[]{
        R.mipmap.official_foreign,
        R.mipmap.official_activity,
        R.mipmap.official_inland,
        R.mipmap.official_pay,
        R.mipmap.official_pay
    };

    /**
     * Codes are checked in the order D, E, C, F, B and the first equal one wins; TextUtils.equals
     * treats two nulls as equal, so a null account matches a null code.
     */
    public static int findIconRes(String account, boolean forChat) {
        int[] iconRes;
        iconRes = forChat ? ICON_CHAT_RES : ICON_RES;
        if (TextUtils.equals(account, GlobalConfig.serviceCodeD)) {
            return iconRes[0];
        } else if (TextUtils.equals(account, GlobalConfig.serviceCodeE)) {
            return iconRes[1];
        } else if (TextUtils.equals(account, GlobalConfig.serviceCodeC)) {
            return iconRes[2];
        } else if (TextUtils.equals(account, GlobalConfig.serviceCodeF)) {
            return iconRes[3];
        } else if (TextUtils.equals(account, GlobalConfig.serviceCodeB)) {
            return iconRes[4];
        }
        return INVALID_INDEX;
    }

    public static int findDefaultIconRes(String account) {
        return findIconRes(account, false);
    }

    public static boolean isOfficialAccount(String account) {
        return findDefaultIconRes(account) != INVALID_INDEX;
    }

    public static CharSequence buildJoinGroupText(String account, Context context, String text) {
        if (!isOfficialAccount(account)) return text;
        String mention = extractMention(text);
        if (TextUtils.isEmpty(mention)) return text;
        // replace swaps every occurrence of the mention, but indexOf finds only the first label,
        // so only that one is clickable. Example: "join @group@" becomes "join  点我入群", and the
        // span covers indices 5 to 10.
        String newText = text.replace(mention, JOIN_GROUP_TEXT);
        int start = newText.indexOf(JOIN_GROUP_TEXT);
        SpannableString ss = new SpannableString(newText);
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join it, while text
        // inserted at its end stays outside.
        ss.setSpan(new JoinGroupSpan(context), start, start + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static void openQqGroup(Context context) {
        Intent intent = new Intent();
        // A deep link with QQ_GROUP_KEY as its last query value; if no activity handles it,
        // startActivity throws and a not-installed toast is shown instead.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq" +
            ".com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + QQ_GROUP_KEY));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShort(context.getString(R.string.qq_not_installed));
        }
    }

    public static String extractMention(CharSequence text) {
        // The pattern is compiled on each call; with no match it returns an empty string, which
        // buildJoinGroupText treats as no mention.
        Pattern pattern = Pattern.compile(OfficialAccountHelper.MENTION_PATTERN);
        Matcher matcher = pattern.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    public static boolean isSpecialAccount(String talkId) {
        if (TextUtils.isEmpty(talkId)) return false;
        // Null or empty ids are never special; id 29999 and ids ending in 8888 or 5555 are.
        // Otherwise the result depends only on whether the current access token is in the block
        // list, not on talkId.
        if ("29999".equals(talkId) || talkId.endsWith("8888") || talkId.endsWith("5555")) {
            return true;
        }
        if (FreeTimesManager.isInBlockList(MyApp.getInstance().getAccessToken())) {
            return true;
        }
        return false;
    }
}
