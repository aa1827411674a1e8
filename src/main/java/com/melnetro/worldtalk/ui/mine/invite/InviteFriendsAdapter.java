/*
 * Renders invited users as rows with avatar, flags, country and nickname, plus a state label that
 * can send a friend request. A tap reaches the host only through ClickAddFriendListener, found by
 * walking from the tapped view to its activity. Talk ids of sent requests are kept in sentTalkIds,
 * which markRequestSent fills and convert reads to show a disabled already-sent label.
 */
package com.melnetro.worldtalk.ui.mine.invite;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.widget.FlagTextView;
import com.melnetro.worldtalk.widget.SwipeMenuLayout;
import com.melnetro.worldtalk.widget.UserFlagLinearLayout;

import app.util.ActivityStack;
import app.util.RegionUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

@Deprecated
public class InviteFriendsAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public interface ClickAddFriendListener {
        void onAddFriendClick(String userId);
    }

    /**
     * When true, getItemCount caps the rows at three while getData still holds the full list.
     */
    private boolean limitToThree;

    public InviteFriendsAdapter() {
        this(false);
    }

    public InviteFriendsAdapter(boolean limitToThree) {
        super(R.layout.item_my_friend_request_list_chat);
        this.limitToThree = limitToThree;
    }

    /**
     * Never cleared, so it outlives setNewData and a reloaded user with the same talk id still
     * shows as sent.
     */
    private HashSet<String> sentTalkIds = new HashSet<>();

    @Override
    public int getItemCount() {
        if (limitToThree) {
            int size = getData().size();
            // For example, 5 users give 3 rows and 2 users give 2.
            return size <= 3 ? size : 3;
        }
        return super.getItemCount();
    }

    public void markRequestSent(String talkId) {
        // A repeated id returns early, so only the first call refreshes a row.
        if (sentTalkIds.contains(talkId)) return;
        sentTalkIds.add(talkId);
        List<UserInfo> users = getData();
        // Refreshes only the first user whose talk id matches; every user needs a non-null talk
        // id, since equals is called on it.
        for (int i = 0; i < users.size(); i++) {
            UserInfo user = users.get(i);
            if (user.getTalkId().equals(talkId)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        ImageView mImgIcon = helper.getView(R.id.img_icon);
        GlideHelper.getGlideRequests(mImgIcon).load(item.getHeadPortraitWithSize()).into(mImgIcon);
        //用户标签
        UserFlagLinearLayout mUserFlagLayout = helper.getView(R.id.user_flag_layout);
        mUserFlagLayout.setFlags(item.getSex(), item.getVip(), item.getTalkId(), item.getIdentStatus(), false, 4, item.getMedalCode());
        FlagTextView mTxtCountry = helper.getView(R.id.txt_country);
        // When no region is found, the country view is cleared.
        Region region = RegionUtil.getRegion(MyApp.getInstance(), item.getCountry());
        if (region != null) {
            mTxtCountry.setText(region.getName());
            // A relative start drawable places the flag on the leading side, so it mirrors in
            // right-to-left layouts.
            mTxtCountry.setCompoundDrawablesRelativeWithIntrinsicBounds(region.getFlag(), 0, 0, 0);
        } else {
            mTxtCountry.setText("");
            // Both text and drawable are reset because row views are recycled and may still hold a
            // previous user's country.
            mTxtCountry.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        helper.setText(R.id.txt_nickname, item.getName());
        TextView txtState = helper.getView(R.id.txt_state);
        // Visibility depends on the row's isFriend value. A value
        // of 0 hides the state label and skips the rest of this block.
        txtState.setVisibility(item.getIsFriend() == 0 ? View.GONE : View.VISIBLE);
        if (txtState.getVisibility() == View.VISIBLE) {
            // A sent request takes priority over isFriend: the label shows the already-sent text
            // and is disabled.
            if (sentTalkIds.contains(item.getTalkId())) {
                txtState.setText(R.string.personal_info_add_friend_already_send);
                txtState.setEnabled(false);
            } else {
                if (item.getIsFriend() == 0) {
                    txtState.setOnClickListener(v -> {

                    });
                } else {
                    // Re-enabled because a recycled view may have been disabled by an earlier
                    // already-sent row.
                    txtState.setEnabled(true);
                    txtState.setText(R.string.personal_info_add_friend);
                    txtState.setOnClickListener(v -> {
                        // The activity is reached through the view rather than a stored reference;
                        // the tap does nothing if the activity is finishing or does not implement
                        // ClickAddFriendListener.
                        Activity activity = ActivityStack.getActivityFromView(v);
                        if (activity != null && !activity.isFinishing()) {
                            if (activity instanceof ClickAddFriendListener) {
                                ((ClickAddFriendListener) activity).onAddFriendClick(item.getTalkId());
                            }
                        }
                    });
                }
            }
            SwipeMenuLayout v = helper.getView(R.id.swipe_menu_layout);
            // Swiping is turned off only for rows whose state label is shown.
            v.setSwipeEnable(false);
        }
        // Row taps open a chat only for users whose isFriend is 0; other rows ignore the tap.
        helper.itemView.setOnClickListener(itemView -> {
            if (item.getIsFriend() == 0) {
                ChatActivity.launchChat(itemView.getContext(), item);
            }
        });

    }
}
