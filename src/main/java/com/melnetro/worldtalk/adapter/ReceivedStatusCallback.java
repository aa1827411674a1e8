/*
 * Binds a list of UserInfo rows showing flag badges, a country, profession, education and birthday
 * line, a heart icon chosen by status, and an avatar. Rows are found by talkId, so updateStatus
 * can change one item's status and redraw only that row. Country lookups use a Region map built
 * once in the constructor.
 */
package com.melnetro.worldtalk.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.BlurTransformation;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.image.GlideRequest;
import com.melnetro.worldtalk.widget.FlagTextView;
import com.melnetro.worldtalk.widget.UserFlagLinearLayout;

import app.util.RegionUtil;
import app.util.TimeUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 喜欢你聊天信列表
 */
public class ReceivedStatusCallback extends BaseListAdapter<UserInfo> {

    private Map<String, Region> regionMap;

    public ReceivedStatusCallback(Context context) {
        super(R.layout.item_like_list);
        regionMap = RegionUtil.buildRegionMap(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        helper.addOnClickListener(R.id.iv_item_like_list_heart);

        UserFlagLinearLayout flagLayout = helper.getView(R.id.user_flag_layout);
        flagLayout.setFlags(item.getSex(), item.getVip(), item.getTalkId(), item.getIdentStatus(), false, 4,item.getMedalCode());
        ((TextView) helper.getView(R.id.tv_item_like_list_name)).setText(item.getName());
        // The Region name comes first when the country is known, followed by profession, education
        // and the formatted birthday; empty parts are dropped by joinNonEmpty.
        List<String> infoText = new ArrayList<>();

        int flag = 0;
        Region region = findRegion(item.getCountry());
        if (region != null) {
            infoText.add(region.getName());
            flag = region.getFlag();
        }
        infoText.add(item.getProfession());
        infoText.add(item.getEducation());
        infoText.add(TimeUtil.formatYearsAgo(item.getBirthday()));
        FlagTextView tvInfo = helper.getView(R.id.tv_item_like_list_info);
        tvInfo.setText(joinNonEmpty(infoText));
        // flag stays 0 when no Region matched, which leaves the start drawable empty.
        tvInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(flag == 0 ? null : ContextCompat.getDrawable(MyApp.getInstance(), flag), null, null,
                null);

        // Status 3 shows ic_like_list_each; any other status shows ic_like_list_like.
        helper.setImageResource(R.id.iv_item_like_list_heart, item.getStatus() == 3 ? R.mipmap.ic_like_list_each : R.mipmap
                .ic_like_list_like);
        helper.addOnClickListener(R.id.ryt_container);
        ImageView headImg = helper.getView(R.id.iv_item_like_list_head);
        GlideRequest<Drawable> request = GlideHelper.getGlideRequests(mContext)
                .load(item.getHeadPortraitWithSize())
                .circleCrop();
        // Avatars are blurred unless the signed-in user's vip is above 0.
        if (MyApp.getInstance().getUserInfo().getVip() <= 0) {
            request = request.transform(new BlurTransformation(25, 3));
        }
        request.into(headImg);
    }

    private Region findRegion(String regionName) {
        return regionMap.get(regionName);
    }

    /**
     * Joins the non-empty parts with a full-width bar and strips the trailing one, so ["A", null,
     * "B"] gives "A｜B". Input with only empty parts gives an empty string.
     */
    private String joinNonEmpty(List<String> texts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < texts.size(); i++) {
            if (!TextUtils.isEmpty(texts.get(i))) {
                sb.append(texts.get(i)).append("｜");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Matches on talkId rather than object identity and returns the first match, or -1; each
     * listed item needs a non-null talkId for the comparison.
     */
    public int indexOf(UserInfo item) {
        List<UserInfo> list = getData();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i).getTalkId().equals(item.getTalkId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unknown users are ignored. Otherwise the stored item, not temp, is updated, and only its row
     * is rebound.
     */
    public void updateStatus(UserInfo temp, int status) {
        int index = indexOf(temp);
        if (index < 0) {
            return;
        }
        getData().get(index).setStatus(status);
        notifyItemChanged(index);
    }
}
