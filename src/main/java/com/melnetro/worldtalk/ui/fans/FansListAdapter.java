/*
 * Binds FansInfo rows for both tabs. Each row gets a circle-cropped avatar, the name, a
 * flag-and-age line, and the follow time. On the fans tab a row also shows a delete button and an
 * unread dot. On the follow tab it shows a follow toggle. Child views registered with
 * addOnClickListener reach the activity's onItemChildClick. setType changes the rules when the tab
 * switches.
 */
package com.melnetro.worldtalk.ui.fans;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.FansInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import app.util.AvatarUtil;
import app.util.DateUtils;
import app.util.RegionUtil;

import java.util.List;
import java.util.Map;

public class FansListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<FansInfo, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Region lookup keyed by the row's country value, loaded once in the constructor.
     */
    private Map<String, Region> regionMap;
    /**
     * Pixel gap between the flag drawable and the text.
     */
    private int flagPadding;

    private int type;

    public FansListAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
        regionMap = RegionUtil.getInstance().getRegionMap();
        flagPadding = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.margin_mini_l);
    }

    // 国家
    private void bindRegionInfo(TextView view, FansInfo model) {
        // A known region gives text like "France 25y" with its flag. An unknown one gives only
        // "25y", and flag resource 0 clears any drawable left from a recycled view.
        Region region = regionMap.get(model.getCountry());
        String country = "";
        int flagRes = 0;
        if (region != null) {
            country = region.getName() + " ";
            flagRes = region.getFlag();
        }
        view.setCompoundDrawablePadding(flagPadding);

        view.setCompoundDrawablesRelativeWithIntrinsicBounds(flagRes, 0, 0, 0);
        country += DateUtils.yearsSince(model.getBirthday());
        view.setText(country + "y");
    }


    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, FansInfo model) {
        String url = AvatarUtil.getAvatarUrl(model.getHeadPortrait());
        ImageView imgHead = helper.getView(R.id.iv_item_simple_user_head);
        GlideHelper.getGlideRequests(mContext).load(url).circleCrop().into(imgHead);

        helper.setText(R.id.tv_item_simple_user_name, model.getName());

        TextView infoView = helper.getView(R.id.tv_item_simple_user_info);

        bindInfoByType(infoView, model);

        // View holders are recycled, so both buttons start hidden on every bind. Each branch then
        // shows only what its tab needs.
        helper.setVisible(R.id.iv_item_simple_user_act, false);
        helper.setVisible(R.id.iv_delete_fans, false);
        helper.addOnClickListener(R.id.iv_item_simple_user_head);
        if (type == FansListActivity.TYPE_FANS) {
            helper.setVisible(R.id.iv_delete_fans, true);
            TextView followTime = helper.getView(R.id.text_follow_time);
            followTime.setText(DateUtils.formatDateTime(model.getCreateTime()));
            helper.addOnClickListener(R.id.iv_delete_fans);
            // 未读状态
            View viewUnread = helper.getView(R.id.view_unread);
            viewUnread.setVisibility(View.GONE);
            // viewStatus 1 shows the unread dot. markAllViewed sets 2, which hides it.
            viewUnread.setVisibility(type == FansListActivity.TYPE_FANS && model.getViewStatus() == 1 ? View.VISIBLE : View.GONE);

        } else if (type == FansListActivity.TYPE_FOLLOW) {
            TextView followTime = helper.getView(R.id.text_follow_time);
            followTime.setText(DateUtils.formatDateTime(model.getCreateTime()));
            helper.setVisible(R.id.iv_item_simple_user_act, true);
            ImageView followImageView = helper.getView(R.id.iv_item_simple_user_act);
            // isConcern 0 leaves the toggle unselected. Any other value selects it.
            if (model.getIsConcern() == 0) {
                followImageView.setSelected(false);
            } else {
                followImageView.setSelected(true);
            }
            helper.addOnClickListener(R.id.iv_item_simple_user_act);
        }
    }

    /**
     * Both known types use the region line. Any other type leaves the text view as it was.
     */
    private void bindInfoByType(TextView infoView, FansInfo model) {
        switch (type) {
            case FansListActivity.TYPE_FANS:
            case FansListActivity.TYPE_FOLLOW:
                bindRegionInfo(infoView, model);
                break;
        }
    }

    /**
     * Sets viewStatus 2 on every loaded row and rebinds. With an empty list nothing is notified.
     */
    public void markAllViewed() {
        List<FansInfo> list = getData();
        // 全部标记为已查看
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setViewStatus(2);
            notifyDataSetChanged();
        }
    }

    /**
     * Does not rebind on its own. The new type applies to rows bound from then on.
     */
    public void setType(int type) {
        this.type = type;
    }
}
