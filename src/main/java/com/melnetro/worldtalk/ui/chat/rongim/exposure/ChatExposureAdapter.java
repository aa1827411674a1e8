/*
 * Shows exposure users' avatars with VIP, online and verification badges. When either list is
 * empty, updateItems replaces everything at once. Otherwise it pads the new list from the old one,
 * refreshes the visible rows one at a time every UPDATE_INTERVAL on the main thread, and replaces
 * the off-screen rows when that sequence completes. A refreshed item whose shouldShowAnim flag is
 * set flips 360° on its X axis, and AvatarRotateListener swaps in the new avatar partway through.
 * Tapping an avatar opens the personal info screen with every current talk id.
 */
package com.melnetro.worldtalk.ui.chat.rongim.exposure;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ChatExposureInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.BaseFragment;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import app.picture.style.UmengHelper;
import app.util.ActivityStack;
import app.util.EventLogger;
import app.net.RxTransformers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatExposureAdapter extends RecyclerView.Adapter<ChatExposureAdapter.ViewHolder> {
    private List<ChatExposureInfo> items = new ArrayList<>();
    /**
     * Pixel size requested through getHeadPortraitWithSize. AvatarRotateListener also reads it.
     */
    int avatarSize = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.chat_message_item_panel_status_size);
    private LinearLayoutManager layoutManager;

    private static final long UPDATE_INTERVAL = 500;
    private static final long ROTATION_DURATION = 1000;
    private Gson gson = MyApp.getInstance().getGson();

    /**
     * Returns ids in list order as a new ArrayList, which is why the cast in the click handler
     * holds.
     */
    private List<String> getTalkIds() {
        List<String> ids = new ArrayList<>();
        for (ChatExposureInfo item : items) {
            ids.add(item.getTalkId());
        }
        return ids;
    }

    public long getMaxStatisticalWeight(){
        if (items != null) {
            long max = 0;
            for (ChatExposureInfo item : items) {
                // Because max starts at 0, the first item's weight is always taken. For weights -5
                // and -2, the first sets max to -5 and the second raises it to -2. An empty list
                // returns 0.
                if (max == 0 || max < item.statisticalWeight) {
                    max = item.statisticalWeight;
                }
            }
            return max;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatExposureInfo item = items.get(position);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Setting 0 on other positions matters because a recycled holder may still carry the first
        // row's margin.
        lp.setMarginStart(position == 0 ? MyApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.margin_small) : 0);

        if ((position % 2) != 0) {
            holder.mImg.setBorderColor(ContextCompat.getColor(holder.mImg.getContext(), R.color.blue_nomal1));
        }else{
            holder.mImg.setBorderColor(Color.parseColor("#00000000"));
        }

        // The VIP level is copied before the flip so the listener's badge refresh shows the new
        // level. The flag is cleared so a later rebind of the same item does not flip it again.
        if (item.shouldShowAnim) {
            item.setVip(item.vipNew);
            //有变头像的, 动画展示
            //1000毫秒执行完
            ObjectAnimator animator = ObjectAnimator.ofFloat(holder.mImg, View.ROTATION_X, 0f, 360f);
            animator.setDuration(ROTATION_DURATION);
            animator.addUpdateListener(new AvatarRotateListener(this,item, holder));

            item.shouldShowAnim = false;
            animator.start();
        }else {
            if (item.getVip() > 0){
                holder.mImgVIP.setVisibility(View.VISIBLE);
                holder.mImgVIP.setImageResource(R.mipmap.ic_vip_exposure_year);
                if (item.getVip() >= 12){
                    holder.mImgVIP.setImageResource(R.mipmap.ic_vip_exposure_year);
                }
            } else {
                holder.mImgVIP.setVisibility(View.INVISIBLE);
            }
            holder.mOnlineImg.setVisibility(item.getIsLogin() == 0 ? View.VISIBLE : View.GONE);
            holder.mImgAuth.setVisibility(item.getIdentStatus() == 2 ? View.VISIBLE : View.GONE);
            GlideHelper.getGlideRequests(holder.itemView).load(item.getHeadPortraitWithSize(avatarSize)).placeholder(item.getPlaceHolder()).dontAnimate().into(holder.mImg);
        }

        holder.mImg.setOnClickListener(v -> {
            EventLogger.logChatExposureUsers();
            UmengHelper.trackImpressionClick();
            Intent intent = PersonalInfoActivity.createIntent(holder.mImg.getContext(), item.getTalkId(), 4, item.getHeadPortraitWithSize(avatarSize), v, item);
            intent.putStringArrayListExtra("bundle_chat_exposure_id", (ArrayList<String>) getTalkIds());
            intent.putExtra("isChat",true);
            holder.mImg.getContext().startActivity(intent);
            // Turns off the transition of whichever activity is currently on top of ActivityStack.
            ActivityStack.getTop().overridePendingTransition(0, 0);
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_exposure, parent, false);
        return new ViewHolder(view);
    }

    public ChatExposureAdapter(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void updateItems(List<ChatExposureInfo> newItems, BaseFragment fragment, boolean live) {
        // An empty new list clears everything, and an empty current list takes the new one whole.
        // Otherwise the staggered refresh below runs.
        if (newItems.size() == 0) {
            items.clear();
            notifyDataSetChanged();
        }else if ( items.size() == 0 ) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }else {
            // With 5 current items and 3 new ones, copies of items 3 and 4 are appended to
            // newItems through a Gson round trip, giving 5. The copies are separate objects from
            // the current items.
            if (newItems.size() < items.size()) {
                //当请求服务器数据少于items数据的时候,延用原有的数据
                for (int i = newItems.size(); i < items.size(); i++) {
                    newItems.add(gson.fromJson(gson.toJson(items.get(i)),ChatExposureInfo.class));
                }
            }

            int firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();
            // With nothing on screen, the update is dropped and the current items stay.
            if (firstVisibleItem == RecyclerView.NO_POSITION) {
                return;
            }
            int lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
            int differentPosition = firstVisibleItem;
            // Emissions 0, 1, 2 and so on arrive every 500 ms. Visible rows 2 to 5 give take(4),
            // and emission n updates row n + 2 in place. The fragment must be a LifecycleOwner,
            // because destroyTransformer ends the stream with its lifecycle.
            fragment.addDisposable(Observable.interval(UPDATE_INTERVAL, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    //取最后一个位置减去第一个位置之差,如最后为3最前为0,相减为3.则从0依次增加1,2,3
                    .take(lastVisibleItem - firstVisibleItem + 1)
                    .compose(RxTransformers.destroyTransformer((LifecycleOwner) fragment))
                    .subscribe(time -> {
                        int i = time.intValue() + differentPosition;
                        items.get(i).replaceInfo(newItems.get(i));
                        notifyItemChanged(i);
                    }, throwable -> {}, () -> {
                        //列表中不可见的人，直接更新item
                        int count = newItems.size();
                        // Rows outside the visible range are replaced directly, with no delay. The
                        // loop stops at the first index past the current list size.
                        for (int i = 0; i < count; i++) {
                            if (i < firstVisibleItem || i > lastVisibleItem) {
                                if (items.size() <= i) {
                                    return;
                                }
                                items.set(i, newItems.get(i));
                                notifyItemChanged(i);
                            }
                        }
                    }));
        }
    }

    /**
     * These fields are filled by ChatExposureAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.img)
        CircleImageView mImg;
        //VIP icon
        @BindView(R.id.img_vip)
        ImageView mImgVIP;
        //在线状态 icon
        @BindView(R.id.img_online)
        ImageView mOnlineImg;
        @BindView(R.id.img_auth)
        ImageView mImgAuth;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * TextUtils.equals also treats two nulls as equal. The method returns -1 when no item matches.
     */
    public int indexOfTalkId(String fromTalkId) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(items.get(i).getTalkId(), fromTalkId)) {
                return i;
            }
        }
        return -1;
    }
}
