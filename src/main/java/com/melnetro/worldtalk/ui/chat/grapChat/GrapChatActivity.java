/*
 * Runs the grab-chat screen. The user picks a region and a sex, the presenter searches for
 * matching users, and showUsers sends a grab-chat message to each of them and then waits. The
 * waiting flag links that step to onGrabbed: it acts on the first VideoOrderHolder event that has
 * an order and a user, copies that user into an AnchorInfo, opens the recommendation screen and
 * closes this one. Meanwhile a join counter starts at a random value, and scheduleTick posts
 * JoinNumTicker on the counter view after TICK_MILLIS. onDestroy removes that callback and the
 * EventBus registration made in initData.
 */
package com.melnetro.worldtalk.ui.chat.grapChat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AnchorInfo;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.VideoOrderGrapChatInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.VideoCallUtil2;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chat.video.recommend.AnchorRecommendActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.chat.event.VideoOrderHolder;
import app.util.ClickThrottle;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.ToastUtil;

/**
 * 抢聊
 * <p>The user picks a region (global or China) and a sex, then sends a grab-chat request to every
 * anchor the server finds. The first anchor who grabs it answers with MSG_RECEIVE_MSG_GRAP_CHAT;
 * its offer is then shown in the anchor recommendation screen.</p>
 */
public class GrapChatActivity extends MvpActivity<GrapChatContract.GrapChatView, GrapChatPresenter>
        implements GrapChatContract.GrapChatView {

    /**
     * Region codes kept in location. onSelectCountry maps the China container to LOCATION_CHINA
     * and every other view to LOCATION_GLOBAL.
     */
    static final int LOCATION_GLOBAL = 0;
    static final int LOCATION_CHINA = 1;
    /**
     * Sex codes kept in sex and compared with the user's own sex in initView. onSelectSex maps the
     * man container to SEX_MAN and any other view to SEX_WOMAN.
     */
    static final int SEX_MAN = 1;
    static final int SEX_WOMAN = 0;
    /**
     * The join count advances every two seconds.
     */
    static final long TICK_MILLIS = 2000;

    ToolbarView mToolbar;
    View llContainerGlobal;
    View llContainerChina;
    View llContainerMan;
    View llContainerWoman;
    TextView tvJoinNum;
    ImageView ivGrapChatBg;

    int joinNum;
    final int[] joinIncrements = {3, 1, 4, 2, 5};
    int incrementIndex;

    private int location = LOCATION_GLOBAL;
    private int sex;
    /**
     * Set once grab messages have gone out and cleared by the first handled grab, so later grab
     * events are ignored and at most one recommendation screen opens per send.
     */
    private boolean waiting;
    /**
     * One ticker instance, so onDestroy can remove exactly the callback that scheduleTick posted.
     */
    private final JoinNumTicker ticker = new JoinNumTicker(this);

    public static void start(Context context) {
        Intent intent = new Intent(context, GrapChatActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grap_chat;
    }

    @NonNull
    @Override
    public GrapChatPresenter createPresenter() {
        return new GrapChatPresenter(this);
    }

    @Override
    protected void initView() {
        mToolbar.setup(this, R.string.grap_chat_title);
        // 默认找异性
        sex = MyApp.getInstance().getUserInfo().getSex() == SEX_WOMAN ? SEX_MAN : SEX_WOMAN;
        // The default above is the opposite of the user's own sex: a user whose sex is 0 gets
        // SEX_MAN, and any other value gets SEX_WOMAN. updateSelection then marks the matching
        // containers.
        updateSelection();
        // nextInt(1000) gives 0 to 999, so the counter starts between 1000 and 1999.
        joinNum = 1000 + new Random().nextInt(1000);
        tvJoinNum.setText(String.valueOf(joinNum));
    }

    @Override
    protected void initData() {
        // Registered before any request can go out, so a grab answer arriving after showUsers is
        // delivered here; onDestroy unregisters.
        EventBus.getDefault().register(this);
        scheduleTick();
    }

    /**
     * postDelayed runs the ticker once, after TICK_MILLIS. Once the activity is finishing no new
     * tick is posted.
     */
    void scheduleTick() {
        if (!isFinishing()) {
            tvJoinNum.postDelayed(ticker, TICK_MILLIS);
        }
    }

    void onSelectCountry(View view) {
        location = view == llContainerChina ? LOCATION_CHINA : LOCATION_GLOBAL;
        updateSelection();
    }

    void onSelectSex(View view) {
        sex = view == llContainerMan ? SEX_MAN : SEX_WOMAN;
        updateSelection();
    }

    private void updateSelection() {
        llContainerGlobal.setSelected(location == LOCATION_GLOBAL);
        llContainerChina.setSelected(location == LOCATION_CHINA);
        llContainerMan.setSelected(sex == SEX_MAN);
        llContainerWoman.setSelected(sex == SEX_WOMAN);
    }

    /**
     * The grab button.
     */
    void onClick(View view) {
        // Rapid repeated taps are dropped, so one press does not start several searches and
        // several rounds of grab messages.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // The result comes back through showUsers, or through showError on failure.
        presenter.searchUsers(location, sex);
    }

    @Override
    public void showUsers(List<IMUserInfo> users) {
        // Null and empty results end here without setting waiting, so onGrabbed keeps ignoring
        // events.
        if (users == null || users.isEmpty()) {
            ToastUtil.showShort(R.string.grap_chat_no_user);
            return;
        }
        String myTalkId = MyApp.getInstance().getTalkId();
        for (IMUserInfo user : users) {
            // Users without a talk id and the current user are skipped; each other user gets a
            // fresh VideoOrderGrapChatInfo. Example: talk ids [A, me, null, B] send to A and B
            // only.
            if (user.getTalkId() != null && !user.getTalkId().equals(myTalkId)) {
                VideoCallUtil2.sendGrabChatMessage(user.getTalkId(), new VideoOrderGrapChatInfo());
            }
        }
        // waiting is set even when the check above skipped every user.
        waiting = true;
        ToastUtil.showShort(R.string.grap_chat_waiting);
    }

    @Override
    public void showError(int code) {
        // Every error code gets the same no-user toast, and waiting is left as it was.
        ToastUtil.showShort(R.string.grap_chat_no_user);
    }

    /**
     * An anchor grabbed the request: its offer opens in the recommendation screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGrabbed(VideoOrderHolder holder) {
        // Events that arrive while not waiting, or that lack an order or its user, are dropped and
        // leave waiting unchanged.
        if (!waiting || holder.videoOrder == null || holder.videoOrder.userInfo == null) {
            return;
        }
        // Cleared before the next screen opens, so a second grab event delivered before finish
        // takes effect is ignored.
        waiting = false;
        IMUserInfo anchor = holder.videoOrder.userInfo;
        // Only these eight profile fields are copied into the AnchorInfo passed to the
        // recommendation screen.
        AnchorInfo anchorInfo = new AnchorInfo();
        anchorInfo.setTalkId(anchor.getTalkId());
        anchorInfo.setName(anchor.getName());
        anchorInfo.setHeadPortrait(anchor.getHeadPortrait());
        anchorInfo.setOrderPrice(anchor.getOrderPrice());
        anchorInfo.setCountry(anchor.getCountry());
        anchorInfo.setLanguage(anchor.getLanguage());
        anchorInfo.setUserType(anchor.getUserType());
        anchorInfo.setSex(anchor.getSex());
        AnchorRecommendActivity.start(anchorInfo);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The posted ticker is removed before destruction completes, so no tick runs against a
        // destroyed activity.
        tvJoinNum.removeCallbacks(ticker);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
