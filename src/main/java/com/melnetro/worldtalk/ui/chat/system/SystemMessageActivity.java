/*
 * Shows system notices in a paged, pull-to-refresh list, sending requests to the presenter and
 * applying its results through the view callbacks. Initial load and refresh ask for page 1, while
 * load-more asks for the page after the current one. showMessages uses the swipe layout's loading
 * state to choose between appending and replacing. The read-all toolbar action and item taps go to
 * the presenter. The read and remove callbacks then update adapter items in place rather than
 * reloading.
 */
package com.melnetro.worldtalk.ui.chat.system;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.data.SystemMessageInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import java.util.List;

import melnetro.basecode.util.ToastUtil;

/**
 * All system notices, newest first, with pull to refresh and paging. A tap marks a notice read.
 * Also holds the text helpers that the notice list and the notice popup use.
 */
public class SystemMessageActivity extends MvpActivity<SystemMessageContract.SystemMessageView, SystemMessagePresenter>
        implements SystemMessageContract.SystemMessageView, OnRefreshLoadListener {

    ToolbarView mToolbar;
    RecyclerView mRecyclerView;
    SwipeLoadLayout mSwipeLoadLayout;

    private SystemMessageAdapter adapter;
    /**
     * Last page shown, changed only in showMessages, so a failed load-more leaves it alone and the
     * next attempt asks for the same page again.
     */
    private int page = 1;

    /**
     * The notice's description, or its title when it has none.
     */
    public static String getSystemMessageContent(SystemMessageInfo item) {
        // A null item yields an empty string, as does an item with empty info and a null title.
        if (item == null) {
            return "";
        }
        return TextUtils.isEmpty(item.info) ? (item.title == null ? "" : item.title) : item.info;
    }

    /**
     * Text of the top notice popup: status 0 is plain, 1 is a success and any other value a
     * warning, each marked by its prefix.
     */
    public static CharSequence getNoticeText(String content, int status) {
        // Null content becomes empty, so status 1 with null content gives only the prefix, while
        // status 5 with "Hi" gets the warning prefix and status 0 returns "Hi" as is.
        String text = content == null ? "" : content;
        if (status == 1) {
            return "\u2714 " + text;
        } else if (status != 0) {
            return "\u26A0 " + text;
        }
        return text;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @NonNull
    @Override
    public SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter(this);
    }

    @Override
    protected void initView() {
        mToolbar.setup(this, R.string.system_message_title);
        mToolbar.setRightText(R.string.system_message_read_all);
        mToolbar.setRightTextClickListener(v -> presenter.readAll());
        adapter = new SystemMessageAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // A tap only sends the id, and the list changes through markMessageRead or removeMessage.
        adapter.getClickSubject().subscribe(item -> presenter.markRead(item.id));
        mSwipeLoadLayout.setOnRefreshLoadListener(this);
    }

    @Override
    protected void initData() {
        page = 1;
        presenter.loadMessages(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        page = 1;
        presenter.loadMessages(page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        presenter.loadMessages(page + 1);
    }

    @Override
    public void showMessages(List<SystemMessageInfo> messages, int pageSize) {
        int size = messages == null ? 0 : messages.size();
        // A load-more result is appended and page moves to the requested page + 1, and anything
        // else counts as a refresh that replaces the list.
        if (mSwipeLoadLayout.isLoading()) {
            page++;
            if (size > 0) {
                adapter.addData(messages);
            }
            mSwipeLoadLayout.finishLoadMore(size, pageSize);
        } else {
            page = 1;
            adapter.setNewData(messages);
            mSwipeLoadLayout.finishRefresh(size, pageSize);
        }
    }

    @Override
    public void showLoadError2() {
        // Both states are closed because the error does not say which request failed.
        mSwipeLoadLayout.finishRefresh(0, 0);
        mSwipeLoadLayout.finishLoadMore(0, 0);
        ToastUtil.showShort(R.string.rcv_load_error_check_net);
    }

    @Override
    public void showAllRead() {
        // Updates the loaded items locally, clearing the red-point count too, without requesting
        // the list again.
        for (SystemMessageInfo info : adapter.getData()) {
            info.noticeRead = true;
            info.lastRedPointShowCount = 0;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void markMessageRead(Long id) {
        adapter.markRead(id);
    }

    @Override
    public void removeMessage(Long id) {
        List<SystemMessageInfo> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Removes only the first matching item and stops, and an id not in the list changes
            // nothing.
            if (data.get(i).id == id) {
                adapter.remove(i);
                return;
            }
        }
    }
}
