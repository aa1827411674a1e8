package com.melnetro.worldtalk.ui.chat.rongim.visitor;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnetro.worldtalk.adapter.BaseListAdapter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfoWrapInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VisitorUserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.mine.information.flag.FlagInterestingCache;
import com.melnetro.worldtalk.ui.user.CompleteActivity;
import com.melnetro.worldtalk.widget.UserFlagLinearLayout;

import app.util.RegionUtil;
import app.util.ServerTimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VisitorListAdapter extends BaseListAdapter<VisitorUserInfo> {

    private Map<String, Region> regions;

    public VisitorListAdapter(Context context) {
        super(R.layout.item_visitor_list);

        regions = RegionUtil.buildRegionMap(context);
    }

    private Region getRegion(String country) {
        return regions.get(country);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorUserInfo item) {

        UserFlagLinearLayout flagLayout = helper.getView(R.id.user_flag_layout);
        flagLayout.setShowGender(false);
        flagLayout.setFlags(item.getSex(), item.getVip(), item.getTalkId(), item.getIdentStatus(), false, 4, item.getMedalCode());
        helper.setText(R.id.tv_item_chat_conversation_time, ServerTimeUtils.formatTime(item.getCreateTime()));

        ConstraintLayout.LayoutParams flagParams = (ConstraintLayout.LayoutParams) flagLayout.getLayoutParams();
        flagParams.endToStart = R.id.tv_item_chat_conversation_time;

        ((TextView) helper.getView(R.id.tv_item_chat_conversation_name)).setText(item.getName());
        List<String> subLabels = new ArrayList<>();
        Region region = null;
        if ((region = getRegion(item.getCountry())) != null) {
            subLabels.add(region.getName());
            helper.setImageResource(R.id.iv_item_chat_conversation_head_light, region.getFlag());
        } else {
            helper.setImageResource(R.id.iv_item_chat_conversation_head_light, 0);
        }
        addInfoTags(subLabels, item);
        ((TextView) helper.getView(R.id.tv_item_chat_conversation_desc)).setText(joinTags(subLabels));

        helper.addOnClickListener(R.id.view_container);
        helper.addOnClickListener(R.id.img_delete);
        helper.setVisible(R.id.view_unread, item.getLastRedPointShowCount() > 0);

        ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) helper.getView(R.id.tv_item_chat_conversation_desc).getLayoutParams();
        textParams.endToStart = R.id.view_unread;

        ImageView imageView = helper.getView(R.id.iv_item_chat_conversation_head);
        GlideHelper.getGlideRequests(mContext)
                .load(item.getHeadPortraitWithSize())
                .circleCrop()
                .placeholder(item.getPlaceHolder())
                .into(imageView);
    }

    public static void clearUnreadMarks(BaseQuickAdapter<VisitorUserInfo, BaseViewHolder> adapter) {
        List<VisitorUserInfo> list = adapter.getData();
        int len = list.size();
        for (int i = 0;  i < len; i++) {

            if (list.get(i).isUnread()) {
                list.get(i).setUnread(false);
            }
        }
    }

    public static int countUnread(BaseQuickAdapter<VisitorUserInfo, BaseViewHolder> adapter) {
        List<VisitorUserInfo> list = adapter.getData();
        int len = list.size();
        int count = 0;
        for (int i = 0;  i < len; i++) {

            if (list.get(i).unread) {
                count++;
            }
        }

        return count;
    }

    public static boolean hasRedPoint(BaseQuickAdapter<VisitorUserInfo, BaseViewHolder> adapter) {
        List<VisitorUserInfo> list = adapter.getData();
        int len = list.size();
        for (int i = 0; i < len; i++) {

            if (list.get(i).getLastRedPointShowCount() > 0) {
                return true;
            }
        }

        return false;
    }

    public static void decrementRedPoints(BaseQuickAdapter<VisitorUserInfo, BaseViewHolder> adapter) {
        List<VisitorUserInfo> list = adapter.getData();
        int len = list.size();

        boolean change = false;
        for (int i = 0; i < len; i++) {

            if (list.get(i).getLastRedPointShowCount() > 0) {
                int count = list.get(i).getLastRedPointShowCount() - 1;
                list.get(i).setLastRedPointShowCount(count);

                if (count == 0) {
                    change = true;
                }
            }
        }

        if (change) {
            adapter.notifyDataSetChanged();
        }
    }

    public long getLastCreateTime() {
        List<VisitorUserInfo> items = getData();
        if (items.size() == 0) {
            return VisitorPresenter.MAX_TIME;
        }
        return items.get(items.size() - 1).getCreateTime();
    }

    public void removeById(String id) {
        List<VisitorUserInfo> items = getData();
        int len = items.size();
        for (int i = 0; i < len; i++) {
            if (items.get(i).id.equals(id)) {
                remove(i);
                return;
            }
        }
    }

    public void removeByIds(List<String> ids) {
        if (ids.size() == 0) {
            return;
        }
        List<VisitorUserInfo> items = getData();
        List<VisitorUserInfo> toRemove = new ArrayList<>();

        int len = items.size();
        for (int i = 0; i < len; i++) {
            for (String id: ids) {
                if (items.get(i).id.equals(id)) {
                    toRemove.add(items.get(i));
                    break;
                }
            }
        }

        items.removeAll(toRemove);
        notifyDataSetChanged();
    }

    public static void addInfoTags(List<String> tags, UserInfo item) {
        if (!TextUtils.isEmpty(item.getIntroduce())) {
            tags.add(MyApp.getInstance().getString(R.string.chat_my_friends_introduce_input, item.getIntroduce()));
            return;
        }
        if (!TextUtils.isEmpty(item.getProfession())) {
            tags.add(item.getProfession());
        }
        if (addTagsIfRoom(tags, item.getSchool(), item.getEducation(), item.getCorporation())) {
            return;
        }
        PersonalInformationExtraFlagInfoWrapInfo cache = FlagInterestingCache.getCachedInfo();
        List<String> interests = new ArrayList<>();
        if (cache != null && cache.interests != null) {
            interests.addAll(PersonalInformationExtraFlagInfoWrapInfo.getAllInteresting(item.flagGetInterests(false, cache.interests)));
        }
        if (addTagsIfRoom(tags, interests.toArray(new String[interests.size()]))) {
            return;
        };
        addTag(tags, CompleteActivity.getConstellation(item.getBirthday()));
    }

    private static boolean addTagsIfRoom(List<String> tags, String... newTags) {
        for (String newTag: newTags) {
            if (addTag(tags, newTag)) {
                return true;
            }
        }

        return false;
    }

    // Returns true once the list already holds three tags
    private static boolean addTag(List<String> tags, String newTag) {
        if (tags.size() == 3) {
            return true;
        }
        if (!TextUtils.isEmpty(newTag)) {
            tags.add(newTag);
        }
        return false;
    }

    public static String joinTags(List<String> tags) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            if (TextUtils.isEmpty(tags.get(i))) {
                continue;
            };
            sb.append(tags.get(i));
            sb.append(" | ");
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 3);
        } else {
            return sb.toString();
        }
    }

    public int indexOfTalk(VisitorUserInfo item) {
        List<VisitorUserInfo> items = getData();
        int len = items.size();
        for (int i = 0; i < len; i++) {
            if (items.get(i).getTalkId().equals(item.getTalkId())) {
                return i;
            }
        }

        return -1;
    }

    public void updateStatus(VisitorUserInfo item, int status) {
        int position = indexOfTalk(item);
        if (position < 0) return;
        getData().get(position).setStatus(status);
        notifyItemChanged(position);
    }

    public String getIdByTalkId(String talkId) {
        List<VisitorUserInfo> items = getData();
        int len = items.size();
        for (int i = 0; i < len; i++) {
            if (items.get(i).getTalkId().equals(talkId)) {
                return items.get(i).id;
            }
        }

        return "";
    }
}
