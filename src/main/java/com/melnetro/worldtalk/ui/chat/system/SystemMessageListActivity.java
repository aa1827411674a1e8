/*
 * Shows the system notices as a paged list: the activity asks the presenter for data and gets the
 * results back through the view callbacks. initData requests page 1, and reaching the bottom
 * requests page + 1 only while hasMore is true and no request is open. showMessages replaces the
 * list for page 1 or appends to it for later pages, then commits requestedPage into page and sets
 * hasMore from the result size. Read-all, single read and delete all go through the presenter, and
 * the adapter changes only when showAllRead, markMessageRead or removeMessage is called back.
 */
package com.melnetro.worldtalk.ui.chat.system;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.data.SystemMessageInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import java.util.List;

import melnetro.basecode.util.ToastUtil;

/**
 * The system notices opened from the message tab. The next page loads when the list is scrolled to
 * its end; a tap marks a notice read and a long press offers to delete it.
 */
public class SystemMessageListActivity extends MvpActivity<SystemMessageContract.SystemMessageView, SystemMessagePresenter>
        implements SystemMessageContract.SystemMessageView {

    ToolbarView mToolbar;
    RecyclerView mRcvMyFriendsSearch;

    private SystemMessageAdapter adapter;
    /**
     * Last page whose result was applied; the next scroll request asks for page + 1.
     */
    private int page = 1;
    /**
     * Page of the request in flight; showMessages reads it to choose between replacing and
     * appending, so it must be set before each loadMessages call.
     */
    private int requestedPage = 1;
    /**
     * True from a load request until its result or error arrives, so a burst of scroll events at
     * the bottom issues only one request.
     */
    private boolean loading;
    /**
     * Cleared once a page comes back shorter than pageSize, which stops further loading on scroll.
     */
    private boolean hasMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message_list;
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
        mRcvMyFriendsSearch.setLayoutManager(new LinearLayoutManager(this));
        mRcvMyFriendsSearch.setAdapter(adapter);
        // The row is not changed here; it turns read only when the presenter calls markMessageRead
        // with the id.
        adapter.getClickSubject().subscribe(item -> presenter.markRead(item.id));
        adapter.setOnItemLongClickListener((a, view, position) -> {
            SystemMessageInfo info = adapter.getItem(position);
            if (info != null) {
                confirmDelete(info);
            }
            return true;
        });
        mRcvMyFriendsSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list can't move further down, that is,
                // the last row is in view.
                if (!recyclerView.canScrollVertically(1) && hasMore && !loading) {
                    loading = true;
                    requestedPage = page + 1;
                    presenter.loadMessages(requestedPage);
                }
            }
        });
    }

    @Override
    protected void initData() {
        loading = true;
        requestedPage = 1;
        presenter.loadMessages(requestedPage);
    }

    private void confirmDelete(SystemMessageInfo info) {
        new CommonDialog.Builder(this)
                .setMessage(getString(R.string.system_message_delete_confirm))
                .setCancelButton(R.string.cancel, dialog -> dialog.dismiss())
                .setConfirmButton(R.string.confirm, dialog -> {
                    dialog.dismiss();
                    presenter.deleteMessage(info.id);
                })
                .create().show();
    }

    @Override
    public void showMessages(List<SystemMessageInfo> messages, int pageSize) {
        int size = messages == null ? 0 : messages.size();
        // Page 1 replaces everything, even with a null or empty result. With pageSize 20, a later
        // page of 20 appends and keeps hasMore true, and a page of 7 appends and sets it false. An
        // empty later page adds nothing but still advances page.
        if (requestedPage == 1) {
            adapter.setNewData(messages);
        } else if (size > 0) {
            adapter.addData(messages);
        }
        page = requestedPage;
        hasMore = size >= pageSize;
        loading = false;
    }

    @Override
    public void showLoadError2() {
        // Only loading is cleared and page keeps its old value, so the next scroll to the end
        // retries the same page number.
        loading = false;
        ToastUtil.showShort(R.string.rcv_load_error_check_net);
    }

    @Override
    public void showAllRead() {
        // Every loaded notice is marked read locally and its red-point count cleared, then the
        // whole list is redrawn.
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
        // Only the first row with a matching id is removed.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id == id) {
                adapter.remove(i);
                return;
            }
        }
    }
}
