/*
 * Shows sent or received gift records in three collapsible sections, chat, circle and video, each
 * with its own header, list, adapter, page counter and swipe-load layout. initViews reads
 * isReceiver from the arguments, so it has to run before loadData, which builds the adapters with
 * it and asks the presenter for totals. Tapping a header toggles that section and closes the
 * others, and updateListVisibility then shows only the selected list. Refresh listeners change the
 * page counters and call requestRecords, and the presenter answers through showRecords,
 * showVideoRecords and showTotals.
 */
package com.melnetro.worldtalk.ui.mine.present.record;

import melnetro.basecode.util.ToastUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.data.GiftTradeAllInfo;
import com.melnetro.worldtalk.data.GiftTradeInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpDelegateActivity;
import com.melnetro.worldtalk.widget.decoration.DividerItemDecoration;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import java.util.List;

/**
 * 送出的礼物记录
 * 收到的礼物记录
 */
public class MyPresentRecordFragment extends MvpDelegateActivity<MyPresentRecordContract.MyPresentRecordView, MyPresentRecordPresenter> implements MyPresentRecordContract.MyPresentRecordView {

    /**
     * Bundle key written by newInstance and read back in initViews.
     */
    private static final String ARG_IS_RECEIVER = "bundle_is_receiver";

    @BindView(R.id.txt_chat_tip)
    TextView mTxtChatTip;
    @BindView(R.id.txt_chat_count)
    TextView mTxtChatCount;
    @BindView(R.id.lyt_chat)
    LinearLayout mLytChat;
    @BindView(R.id.rcv_chat)
    RecyclerView mRcvChat;
    @BindView(R.id.swipe_load_layout_chat)
    SwipeLoadLayout mSwipeLoadLayoutChat;
    @BindView(R.id.txt_circle_tip)
    TextView mTxtCircleTip;
    @BindView(R.id.txt_circle_count)
    TextView mTxtCircleCount;
    @BindView(R.id.lyt_circle)
    LinearLayout mLytCircle;
    @BindView(R.id.rcv_circle)
    RecyclerView mRcvCircle;
    @BindView(R.id.swipe_load_layout_circle)
    SwipeLoadLayout mSwipeLoadLayoutCircle;
    @BindView(R.id.txt_video_tip)
    TextView mTxtVideoTip;
    @BindView(R.id.txt_video_count)
    TextView mTxtVideoCount;
    @BindView(R.id.lyt_video)
    LinearLayout mLytVideo;
    @BindView(R.id.rcv_video)
    RecyclerView mRcvVideo;
    @BindView(R.id.swipe_load_layout_video)
    SwipeLoadLayout mSwipeLoadLayoutVideo;

    /**
     * Chat and circle adapters get trade type 1 and the video adapter type 2, which only changes
     * the drill icon colour.
     */
    private MyPresentRecordAdapter chatAdapter;
    private MyPresentRecordAdapter circleAdapter;
    private MyPresentRecordAdapter videoAdapter;

    /**
     * 1-based page counters, one per section; the refresh listeners set them to 1 or increment
     * them, and page 1 makes addItems replace the list instead of appending to it.
     */
    int chatPage = 1;

    int circlePage = 1;

    int videoPage = 1;

    private String title;

    /**
     * False until initViews reads the argument; the adapters and the presenter's record type both
     * depend on it.
     */
    boolean isReceiver = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_present_record;
    }

    /**
     * Sends chatPage with isChat true only while the chat header is selected; in every other state
     * it sends circlePage with isChat false. The key argument is always null.
     */
    final void requestRecords() {
        int page;
        boolean isChat = false;
        if (mLytChat.isSelected()) {
            page = chatPage;
            isChat = true;
        } else {
            page = circlePage;
        }
        presenter.loadRecords(page, presenter.getRecordType(isReceiver), isChat, null);
    }

    /**
     * Shows each section's list exactly when its header is selected. autoRefresh is called only
     * while that section is still on page 1, so reopening a section that has loaded further pages,
     * e.g. chatPage 3, keeps its rows without reloading.
     */
    private void updateListVisibility() {
        if (mLytChat.isSelected()) {
            mSwipeLoadLayoutChat.setVisibility(View.VISIBLE);
            if (chatPage == 1) mSwipeLoadLayoutChat.autoRefresh();
        } else {
            mSwipeLoadLayoutChat.setVisibility(View.GONE);
        }
        if (mLytCircle.isSelected()) {
            mSwipeLoadLayoutCircle.setVisibility(View.VISIBLE);
            if (circlePage == 1) mSwipeLoadLayoutCircle.autoRefresh();
        } else {
            mSwipeLoadLayoutCircle.setVisibility(View.GONE);
        }
        if (mLytVideo.isSelected()) {
            mSwipeLoadLayoutVideo.setVisibility(View.VISIBLE);
            if (videoPage == 1) mSwipeLoadLayoutVideo.autoRefresh();
        } else {
            mSwipeLoadLayoutVideo.setVisibility(View.GONE);
        }
    }

    public static MyPresentRecordFragment newInstance(boolean isReceiver) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_RECEIVER, isReceiver);
        MyPresentRecordFragment fragment = new MyPresentRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData() {
        // The adapter takes isRecord and shows the receiver when it is false: on the received
        // screen rows show the sender, on the sent screen the receiver.
        chatAdapter = new MyPresentRecordAdapter(isReceiver, 1);
        circleAdapter = new MyPresentRecordAdapter(isReceiver, 1);
        videoAdapter = new MyPresentRecordAdapter(isReceiver, 2);
        mRcvChat.setAdapter(chatAdapter);
        mRcvCircle.setAdapter(circleAdapter);

        mRcvVideo.setAdapter(videoAdapter);

        presenter.loadTotals(presenter.getRecordType(isReceiver));
    }

    @Override
    public void initListeners() {
        mSwipeLoadLayoutChat.setOnRefreshLoadListener(new ChatRefreshListener(this));
        mSwipeLoadLayoutCircle.setOnRefreshLoadListener(new CircleRefreshListener(this));
        mSwipeLoadLayoutVideo.setOnRefreshLoadListener(new VideoRefreshListener(this));
    }

    @Override
    public void initViews() {
        // getArguments() must be non-null here, as newInstance ensures; a missing key means the
        // sent-records screen.
        isReceiver = getArguments().getBoolean(ARG_IS_RECEIVER, false);
        if (isReceiver) {
            mTxtChatTip.setText(R.string.my_present_receiver_tip_chat);
            mTxtCircleTip.setText(R.string.my_present_receiver_tip_circle);
            mTxtVideoTip.setText(R.string.my_present_receive_video_tip);
        } else {
            mTxtChatTip.setText(R.string.my_present_give_tip_chat);
            mTxtCircleTip.setText(R.string.my_present_give_tip_circle);
            mTxtVideoTip.setText(R.string.my_present_give_video_tip);
        }
        mRcvChat.setLayoutManager(new LinearLayoutManager(context));
        mRcvCircle.setLayoutManager(new LinearLayoutManager(context));

        mRcvVideo.setLayoutManager(new LinearLayoutManager(context));

        mRcvChat.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider_f5f5f9));
        mRcvCircle.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider_f5f5f9));

        mRcvVideo.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider_f5f5f9));
    }

    /**
     * Sums totalPrice by channel: 14 and 15 count as chat, 12 as circle, and other channels are
     * skipped. For example entries (14, 100), (15, 50) and (12, 30) show 150 for chat and 30 for
     * circle.
     */
    @Override
    public void showTotals(List<GiftTradeAllInfo> gifts) {
        int chatCount = 0;
        int circleCount = 0;
        for (GiftTradeAllInfo gift : gifts) {
            switch (gift.channel) {
                case 15:
                case 14:
                    chatCount += gift.totalPrice;
                    break;
                case 12:
                    circleCount += gift.totalPrice;
                    break;
            }
        }
        mTxtChatCount.setText(String.valueOf(chatCount));
        mTxtCircleCount.setText(String.valueOf(circleCount));
    }

    /**
     * Clicking a selected header deselects it and leaves every list hidden; selecting one clears
     * the other two, so at most one section is open while only these toggles change selection.
     */
    @OnClick(R.id.lyt_chat)
    public void toggleChat() {
        mLytChat.setSelected(!mLytChat.isSelected());
        if (mLytChat.isSelected()) {
            mLytCircle.setSelected(false);
            mLytVideo.setSelected(false);
        }
        updateListVisibility();
    }

    @OnClick(R.id.lyt_circle)
    public void toggleCircle() {
        mLytCircle.setSelected(!mLytCircle.isSelected());
        if (mLytCircle.isSelected()) {
            mLytChat.setSelected(false);
            mLytVideo.setSelected(false);
        }
        updateListVisibility();
    }

    @OnClick(R.id.lyt_video)
    public void toggleVideo() {
        mLytVideo.setSelected(!mLytVideo.isSelected());
        if (mLytVideo.isSelected()) {
            mLytChat.setSelected(false);
            mLytCircle.setSelected(false);
        }
        updateListVisibility();
    }

    @NonNull
    @Override
    public MyPresentRecordPresenter createPresenter() {
        return new MyPresentRecordPresenter(this);
    }

    /**
     * The page field is read again when the response arrives, so it must still hold the requested
     * page; page 1 makes the adapter clear its rows and is also passed as the last argument to
     * finishRefreshWithNotify.
     */
    @Override
    public void showRecords(boolean isChat, List<GiftTradeInfo> records, int maxPage) {
        if (isChat) {
            chatAdapter.addItems(records, chatPage);
            mSwipeLoadLayoutChat.finishRefreshWithNotify(chatPage, maxPage, chatPage == 1);
        } else {
            circleAdapter.addItems(records, circlePage);
            mSwipeLoadLayoutCircle.finishRefreshWithNotify(circlePage, maxPage, circlePage == 1);
        }
    }

    @Override
    public void showVideoRecords(List<GiftTradeInfo> records, int maxPage) {
        videoAdapter.addItems(records, videoPage);
        mSwipeLoadLayoutVideo.finishRefreshWithNotify(videoPage, maxPage, videoPage == 1);
    }

    /**
     * Presenter messages are shown as short toasts.
     */
    @Override
    public void showMessage2(String message) {
        ToastUtil.showShort(message);
    }
}
