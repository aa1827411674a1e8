/*
 * Lists circle interaction messages of one type in a RecyclerView fed by CircleMsgPresenter, which
 * hands pages to showMessages. initView reads the type from the intent and builds the adapter with
 * its row, avatar and long-press listeners. initData loads the first page and marks that type
 * read, and refresh and load more call loadMessages with refresh true or false. A long press
 * reaches showItemMenu, whose translate option either toggles a stored translation or starts
 * TranslateModel with the listener from createTranslateListener. setupLongClick and
 * createTranslateListener are protected, so CircleMsgNewActivity can swap them.
 */
package com.melnetro.worldtalk.ui.circleMsg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnetro.worldtalk.adapter.circle.CircleMessageAdapter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CircleMessageInfo;
import com.melnetro.worldtalk.data.CircleMsgNumInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.translate.TranslateModel;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.circle.CircleDetailActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.popup.CircleMsgPopupWindow;
import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.util.ToastUtil;

/**
 * Interactions on my moments (likes, comments, gifts), newest first, paged. Opening the screen
 * marks them read; a message opens its moment, a long press offers to translate it.
 */
public class CircleMsgActivity extends MvpActivity<CircleMsgContract.CircleMsgView, CircleMsgPresenter>
        implements CircleMsgContract.CircleMsgView, OnRefreshLoadListener {

    static final String EXTRA_TYPE = "type";
    /**
     * Every kind of interaction at once.
     */
    public static final int TYPE_ALL = 10;

    ToolbarView mToolbarView;
    RecyclerView mRecyclerView;
    SwipeLoadLayout mSwipeLoadLayout;

    CircleMessageAdapter adapter;
    /**
     * The message kind shown. showMessages drops results for any other kind, and the subclass
     * changes it when a section is selected.
     */
    int type = TYPE_ALL;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CircleMsgActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        start(context, TYPE_ALL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_msg;
    }

    @NonNull
    @Override
    public CircleMsgPresenter createPresenter() {
        return new CircleMsgPresenter(this);
    }

    @Override
    protected void initView() {
        // The field's TYPE_ALL is the fallback when no extra was passed.
        type = getIntent().getIntExtra(EXTRA_TYPE, type);
        mToolbarView.init(this, R.string.circle_message_title);
        adapter = new CircleMessageAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The instanceof check skips any row that is not a CircleMessageInfo.
            MultiItemEntity item = adapter.getItem(position);
            if (item instanceof CircleMessageInfo) {
                CircleDetailActivity.start(this, ((CircleMessageInfo) item).getDynamicId(), null);
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            MultiItemEntity item = adapter.getItem(position);
            // Only the avatar child opens a profile. A UserInfo is built from the message's talk
            // id, name, avatar and country and passed with the avatar view.
            if (item instanceof CircleMessageInfo && view.getId() == R.id.iv_item_circle_message_head) {
                CircleMessageInfo info = (CircleMessageInfo) item;
                UserInfo userInfo = new UserInfo();
                userInfo.setTalkId(info.getTalkId());
                userInfo.setName(info.getName());
                userInfo.setHeadPortrait(info.getHeadPortrait());
                userInfo.setCountry(info.getCountry());
                PersonalInfoActivity.start(this, info.getTalkId(), 8, info.getHeadPortrait(), view, userInfo);
            }
        });
        setupLongClick();
        mSwipeLoadLayout.setOnRefreshLoadListener(this);
    }

    /**
     * Protected, so a subclass may install different long-press handling.
     */
    protected void setupLongClick() {
        adapter.setOnItemLongClickListener(new CircleMsgItemLongClickListener(this));
    }

    @Override
    protected void initData() {
        // The first page is loaded with refresh true so it replaces the list, and then the same
        // type is marked read.
        presenter.loadMessages(type, true);
        presenter.markRead(type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        presenter.loadMessages(type, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        // false asks for the following page; the activity passes no page number, so the presenter
        // tracks it.
        presenter.loadMessages(type, false);
    }

    /**
     * The long-press menu of a message: open its moment or translate its text.
     */
    void showItemMenu(CircleMessageInfo info, View anchor) {
        if (info == null) {
            return;
        }
        // Option 0 opens the moment, option 1 translates, and any other value is ignored.
        new CircleMsgPopupWindow(this, info.isShowTrans(), option -> {
            if (option == 0) {
                CircleDetailActivity.start(this, info.getDynamicId(), null);
            } else if (option == 1) {
                translate(info);
            }
        }).show(anchor);
    }

    private void translate(CircleMessageInfo info) {
        // A stored translation counts as translated even while hidden, so a repeat request only
        // flips the flag and never calls the service again.
        if (info.isShowTrans() || !TextUtils.isEmpty(info.getTranslation())) {
            // Already translated: switch between the original and the translation.
            info.setShowTrans(!info.isShowTrans());
            adapter.notifyDataSetChanged();
            return;
        }
        // Empty content has nothing to translate, so no loading indicator is shown.
        if (TextUtils.isEmpty(info.getContent())) {
            return;
        }
        showLoading();
        // The text is translated into the signed-in user's language.
        String language = MyApp.getInstance().getUserInfo().getLanguage();
        new TranslateModel().translate(info.getContent(), null, language, createTranslateListener(info));
    }

    protected TranslateModel.OnTranslateListener createTranslateListener(CircleMessageInfo info) {
        return new CircleMsgTranslateListener(this, info);
    }

    /**
     * A finished translation of the message with this id.
     */
    void showTranslation(long messageId, String translation) {
        // Rows are matched by id, not position, because the list may be refreshed or extended
        // while the translation runs. Every row with that id is updated.
        for (MultiItemEntity item : adapter.getData()) {
            if (item instanceof CircleMessageInfo && ((CircleMessageInfo) item).getId() == messageId) {
                ((CircleMessageInfo) item).setTranslation(translation);
                ((CircleMessageInfo) item).setShowTrans(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessages(List<CircleMessageInfo> list, int nextPage, boolean refresh, int type) {
        // Pages requested for another type are ignored, for example an earlier section still
        // loading after a switch.
        if (type != this.type) {
            return;
        }
        List<MultiItemEntity> items = new ArrayList<>();
        // A null list is treated as an empty page.
        if (list != null) {
            items.addAll(list);
        }
        if (refresh) {
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
        }
        // A nextPage of 0 or less turns load more off.
        mSwipeLoadLayout.setLoadMoreEnabled(nextPage > 0);
        // Stops the refresh or load-more spinner that matches this request.
        setLoadingState(refresh);
    }

    @Override
    public void setItemRead(int position, boolean isSuccess) {
        // Only a failure is reported; position is not used.
        if (!isSuccess) {
            ToastUtil.showShort(R.string.error_data);
        }
    }

    @Override
    public void setLoadingState(boolean refresh) {
        if (refresh) {
            mSwipeLoadLayout.finishRefresh(0, 0);
        } else {
            mSwipeLoadLayout.finishLoadMore(0, 0);
        }
    }

    /**
     * This screen shows no unread counts. The subclass overrides this method and the next one.
     */
    @Override
    public void showUnreadCount(int type, int count) {
    }

    @Override
    public void showCircleMsgNum(CircleMsgNumInfo info) {
    }
}
