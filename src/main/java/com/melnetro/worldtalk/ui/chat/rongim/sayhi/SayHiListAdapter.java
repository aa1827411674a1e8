/*
 * Binds greeting records to list rows. Each row shows gender and status flags, a formatted
 * creation time, the name, a country flag, a "country | language" line and a circular avatar.
 * Country lookups use a region map built once per adapter. Taps on the row container and on the
 * delete icon are registered as child clicks for the list owner to handle.
 */
package com.melnetro.worldtalk.ui.chat.rongim.sayhi;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnetro.worldtalk.adapter.BaseListAdapter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.greendao.gen.data.SayHiUserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.image.GlideRequests;
import com.melnetro.worldtalk.widget.UserFlagLinearLayout;

import app.util.ImageUtils;
import app.util.RegionUtil;
import app.util.ServerTimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SayHiListAdapter extends BaseListAdapter<SayHiUserInfo> {

    /**
     * Region entries keyed by country code, filled at construction and only read by getRegion.
     */
    private Map<String, Region> regions;

    public SayHiListAdapter(Context context) {
        super(R.layout.item_sayhi_list);
        // The map is built from the given context once, so every row bound later reuses it.
        regions = RegionUtil.buildRegionMap(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, SayHiUserInfo item) {
        UserFlagLinearLayout flagLayout = helper.getView(R.id.user_flag_layout);
        flagLayout.setShowGender(true);
        flagLayout.setFlags(item.getSex(), item.getVip(), item.getTargetTalkId(), item.getIdentStatus(), false, 4, 0);
        helper.setText(R.id.tv_item_chat_conversation_time, ServerTimeUtils.formatTime(item.getCreateTime()));

        ConstraintLayout.LayoutParams flagParams = (ConstraintLayout.LayoutParams) flagLayout.getLayoutParams();
        // Anchors the end of the flag strip to the start of the time label, so the flags cannot
        // run under the time.
        flagParams.endToStart = R.id.tv_item_chat_conversation_time;

        ((TextView) helper.getView(R.id.tv_item_chat_conversation_name)).setText(item.getName());
        List<String> subLabels = new ArrayList<>();
        Region region = null;
        // A null or unknown country yields null. The row then gets no country name in its
        // description and no flag image.
        if ((region = getRegion(item.getCountry())) != null) {
            subLabels.add(region.getName());
            helper.setImageResource(R.id.iv_item_chat_conversation_head_light, region.getFlag());
        } else {
            // Resource id 0 clears whatever flag image a recycled row was showing.
            helper.setImageResource(R.id.iv_item_chat_conversation_head_light, 0);
        }
        // The language name is looked up with the application context rather than the adapter's
        // context.
        if (!TextUtils.isEmpty(item.getLanguage())) {
            subLabels.add(RegionUtil.getLanguageName(MyApp.getInstance(), item.getLanguage()));
        }
        ((TextView) helper.getView(R.id.tv_item_chat_conversation_desc)).setText(joinTags(subLabels));

        // These ids are only registered here. The click itself is delivered through the adapter's
        // child-click listener, set by the list owner.
        helper.addOnClickListener(R.id.view_container);
        helper.addOnClickListener(R.id.img_delete);

        ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) helper.getView(R.id.tv_item_chat_conversation_desc).getLayoutParams();
        // Keeps the description line from running under the unread-indicator view.
        textParams.endToStart = R.id.view_unread;

        ImageView imageView = helper.getView(R.id.iv_item_chat_conversation_head);
        GlideRequests requests = GlideHelper.getGlideRequests(mContext);
        String headPortrait = item.getHeadPortrait();
        // The raw portrait value is passed through wrapUrl before loading, and the result is
        // cropped to a circle.
        headPortrait = ImageUtils.wrapUrl(headPortrait);
        requests.load(headPortrait)
                .circleCrop()
                .into(imageView);
    }

    private Region getRegion(String country) {
        return regions.get(country);
    }

    /**
     * Joins the non-empty tags with " | ", skipping null or empty entries. For example, ["Japan",
     * "", "English"] becomes "Japan | English", and an empty or all-blank list gives "".
     */
    public static String joinTags(List<String> tags) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            if (TextUtils.isEmpty(tags.get(i))) {
                continue;
            }
            sb.append(tags.get(i));
            sb.append(" | ");
        }
        // Each appended tag is followed by the 3-character separator, so the last 3 characters are
        // cut to drop the trailing " | ".
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 3);
        } else {
            return sb.toString();
        }
    }
}
