/*
 * Builds the list of VIP feature entries in one of two visual styles, fill or stroke. Parallel
 * arrays hold the icon, title and message resource IDs for seven features in the same order.
 * buildFuncList walks them by index, picks the icon set and heart image for the style, and turns
 * the first asterisk in each message into an inline heart image. The static getters create a fresh
 * builder per call, and banner backgrounds are exposed as a shared static array.
 */
package app.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;

import com.melnetro.worldtalk.data.VipFuncInfo;
import com.melnetro.worldtalk.huawei.R;

import java.util.ArrayList;
import java.util.List;

public class VipFuncBuilder {

    /**
     * Index i of strokeIcons, fillIcons, titleIds and messageIds describes the same feature. The
     * loop runs over titleIds, so the other arrays must be at least as long and in the same order.
     */
    private int[] strokeIcons = new int[]{R.mipmap.ic_vip_func_stroke_sign, R.mipmap.ic_vip_func_shield_ad, R.mipmap.ic_vip_func_storke_like
            , R.mipmap.ic_vip_func_storke_undo, R.mipmap.ic_vip_func_storke_see, R.mipmap.ic_vip_func_stroke_private, R.mipmap.ic_vip_func_storke_light};
    private int[] fillIcons = new int[]{R.mipmap.ic_vip_func_fill_sign, R.mipmap.ic_vip_func_fill_ad, R.mipmap.ic_vip_func_fill_unlimited
            , R.mipmap.ic_vip_func_fill_undo, R.mipmap.ic_vip_func_fill_see, R.mipmap.ic_vip_func_fill_private, R.mipmap.ic_vip_func_fill_light};

    //红色爱心
    private int heartRedIcon = R.mipmap.ic_vip_func_span_heart_red,

    //白色爱心
    heartWhiteIcon = R.mipmap.ic_vip_func_span_heart_white;

    private int[] titleIds = new int[]{
            R.string.vip_func_title_sign_label,
            R.string.vip_func_title_shield_ad,
            R.string.vip_func_title_unlimited_like,
            R.string.vip_func_title_undo_pass,
            R.string.vip_func_title_see_like_me,
            R.string.chat_type_sayhi,
            R.string.vip_func_title_light_match
    };

    private int[] messageIds = new int[]{R.string.vip_func_message_sign_label,
            R.string.vip_func_shield_ad,
            R.string.vip_func_message_unlimited_like,
            R.string.vip_func_message_undo_pass,
            R.string.vip_func_message_see_like_me,
            R.string.vip_say_hi_detail,
            R.string.vip_func_message_light_match};

    //对话框背景
    private static int[] bannerIcons = new int[]{R.mipmap.bg_dialog_vip_banner11, R.mipmap.bg_dialog_vip_banner77
            , R.mipmap.bg_dialog_vip_banner22, R.mipmap.bg_dialog_vip_banner33, R.mipmap.bg_dialog_vip_banner44,
            R.mipmap.bg_dialog_vip_banner55, R.mipmap.bg_dialog_vip_banner66};

    private static final int TYPE_FILL   = 0;
    private static final int TYPE_STROKE = 1;

    private int[] pickIcons(int bodyType) {
        int[] icons;
        // Any value other than TYPE_STROKE, not just TYPE_FILL, selects the fill set.
        if (bodyType == TYPE_STROKE) {
            icons = strokeIcons;
        } else {
            icons = fillIcons;
        }
        return icons;
    }

    public List<VipFuncInfo> buildFuncList(Context context, int bodyType) {
        List<VipFuncInfo> funcInfos = new ArrayList<>();
        int[] icons = pickIcons(bodyType);
        // Stroke style pairs with the red heart and fill with the white one.
        int heartIcon = heartIcon(bodyType);
        for (int i = 0; i < titleIds.length; i++) {
            VipFuncInfo funcInfo = new VipFuncInfo();
            funcInfo.setTitleId(titleIds[i]);
            funcInfo.setIconId(icons[i]);
            String message = context.getString(messageIds[i]);
            // Only the first asterisk is replaced. For "Get * now", indexOf gives 4 and the span
            // covers chars 4 to 5, drawing the heart in place of the asterisk. Each entry gets
            // either a spannable string or a plain message, never both.
            if (message.contains("*")) {
                int size = message.indexOf("*");
                ImageSpan span = new ImageSpan(context, heartIcon, ImageSpan.ALIGN_BASELINE);
                SpannableString spString = new SpannableString(message);
                spString.setSpan(span, size, size + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                funcInfo.setSpannableString(spString);
            } else {
                funcInfo.setMessage(message);
            }
            funcInfos.add(funcInfo);
        }
        return funcInfos;
    }

    public static List<VipFuncInfo> getFillFuncs(Context context) {
        VipFuncBuilder builder = new VipFuncBuilder();
        return builder.buildFuncList(context, TYPE_FILL);
    }

    @DrawableRes
    private int heartIcon(int bodyType) {
        int icon;
        if (bodyType == TYPE_STROKE) {
            icon = heartRedIcon;
        } else {
            icon = heartWhiteIcon;
        }
        return icon;
    }

    public static List<VipFuncInfo> getStrokeFuncs(Context context) {
        VipFuncBuilder builder = new VipFuncBuilder();
        return builder.buildFuncList(context, TYPE_STROKE);
    }

    /**
     * Returns the static array itself, so a caller writing into it changes what every later caller
     * sees.
     */
    public static int[] getBannerIcons(){
        return bannerIcons;
    }
}
