/*
 * Binds system messages to list rows and keeps their read flags and red-point counters in the
 * adapter's own data list. Each row shows content, time, title, an unread dot and a type icon; a
 * click publishes the item and then marks it read locally. Callers use the bulk helpers to count
 * unread rows, clear or remove rows and step red-point counters down; these change the data in
 * place and notify the list themselves, except markAllRead.
 */
package com.melnetro.worldtalk.ui.chat.system;

import android.widget.TextView;

import com.melnetro.worldtalk.data.SystemMessageInfo;
import com.melnetro.worldtalk.huawei.R;

import app.util.ServerTimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Class SystemMessageAdapter
 *
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageInfo, BaseViewHolder> {

    /**
     * Subscribers that read the item during onNext see its flags before markRead changes them.
     */
    private final PublishSubject<SystemMessageInfo> clickSubject = PublishSubject.create();
    private final PublishSubject<Long> idSubject = PublishSubject.create();


    /**
     * 默认构造方法
     */
    public SystemMessageAdapter() {
        super(R.layout.item_system_message);
    }

    public PublishSubject<Long> getIdSubject() {
        return idSubject;
    }

    public PublishSubject<SystemMessageInfo> getClickSubject() {
        return clickSubject;
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemMessageInfo item) {
        ((TextView) holder.getView(R.id.txt_content)).setText(SystemMessageActivity.getSystemMessageContent(item));
        long createTime = item.createTime;
        // A createTime of 0 is shown as the current time rather than the epoch.
        holder.setText(R.id.tv_item_chat_conversation_time, ServerTimeUtils.formatTime(createTime == 0 ? System.currentTimeMillis() : createTime));
        holder.setText(R.id.txt_title, item.title);

        // The dot follows lastRedPointShowCount, not noticeRead, so a read item still shows it
        // while its count is positive.
        holder.setVisible(R.id.view_unread_notice, item.lastRedPointShowCount > 0);
        holder.setImageResource(R.id.img_icon, getIconRes(item.infoType));

        holder.setOnClickListener(R.id.cyt_container, view -> {
            clickSubject.onNext(item);
            markRead(item.id);
        });
    }

    /**
     * Only the first row with this id that is unread or still has a red point is changed and
     * redrawn; a row already read with count 0 is left alone and nothing is notified, so a
     * repeated call does nothing.
     */
    public void markRead(long id) {
        List<SystemMessageInfo> data = getData();
        int index = -1;
        for (int i = 0, j = data.size(); i < j; i++) {
            if (data.get(i).id == id && (!data.get(i).noticeRead || data.get(i).lastRedPointShowCount != 0)) {
                data.get(i).noticeRead = true;
                data.get(i).lastRedPointShowCount = 0;
                index = i;
                break;
            }
        }
        if (index != -1) notifyItemChanged(index);
    }

    // Maps a message type to its list icon
    private int getIconRes(int type) {
        switch (type) {
            case 101:
            case 102:
            case 103:
                return R.mipmap.system_msg_icon_1;

            case 19:
                return R.mipmap.system_msg_icon_4;

            case 300:
            case 301:
            case 310:
                return R.mipmap.system_msg_icon_1;

            case 302:
                return R.mipmap.system_msg_icon_7;

            case 303:
            case 304:
            case 305:
            case 306:
            case 307:
            case 308:
            case 309:
                return R.mipmap.system_msg_icon_4;

            case 231:
            case 232:
                return R.mipmap.system_msg_icon_5;

            case 221:
                return R.mipmap.system_msg_icon_2;

            case 318:
            case 319:
                return R.mipmap.system_msg_icon_5;

            case 320:
            case 321:
            case 322:
            case 323:
            case 324:
                return R.mipmap.system_msg_icon_6;

            case 325:
            case 326:
            case 327:
                return R.mipmap.system_msg_icon_8;

            case 328:
                return R.mipmap.system_msg_icon_1;
        }

        // Any type not listed above falls back to this icon.
        return R.mipmap.chat_exposure_notice;
    }

    /**
     * Sets only noticeRead and leaves red-point counters as they are; nothing is notified here, so
     * rows redraw only on a later notify.
     */
    public void markAllRead() {
        List<SystemMessageInfo> data = getData();
        for (int i = 0, j = data.size(); i < j; i++) {
            if (!data.get(i).noticeRead) {
                data.get(i).noticeRead = true;
            }
        }
    }

    public List<Long> getMessageIds() {
        List<SystemMessageInfo> data = getData();
        List<Long> ids = new ArrayList<>();
        if (data.size() > 0) {
            for (SystemMessageInfo d : data) {
                ids.add(d.id);
            }
        }
        return ids;
    }

    /**
     * Counts by noticeRead alone, so it can disagree with hasRedPoint, which looks only at the
     * counters.
     */
    public int getUnreadCount() {
        List<SystemMessageInfo> data = getData();
        int count = 0;
        for (int i = 0, j = data.size(); i < j; i++) {
            if (!data.get(i).noticeRead) {
                count++;
            }
        }
        return count;
    }

    public boolean hasRedPoint() {
        List<SystemMessageInfo> data = getData();
        for (int i = 0, j = data.size(); i < j; i++) {
            if (data.get(i).lastRedPointShowCount > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Steps every positive counter down by one and redraws the list only when some counter reaches
     * 0, when its dot disappears; counts 2,1,0 become 1,0,0 and redraw, while 3,2 becoming 2,1
     * does not.
     */
    public void decreaseRedPointCount() {
        List<SystemMessageInfo> data = getData();
        boolean updated = false;
        for (int i = 0, j = data.size(); i < j; i++) {
            if (data.get(i).lastRedPointShowCount > 0) {
                data.get(i).lastRedPointShowCount = data.get(i).lastRedPointShowCount - 1;
                if (data.get(i).lastRedPointShowCount == 0) {
                    updated = true;
                }
            }
        }
        if (updated) {
            notifyDataSetChanged();
        }
    }

    public void clearMessages() {
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * Removes only the first row with this id; the break is needed because j was read before
     * removal and later indices shift.
     */
    public void removeMessage(long id) {
        List<SystemMessageInfo> data = getData();
        for (int i = 0, j = data.size(); i < j; i++) {
            if (data.get(i).id == id) {
                data.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Redraws the first row with this id without changing its data.
     */
    public void refreshItem(long id) {
        List<SystemMessageInfo> data = getData();
        for (int i = 0, j = data.size(); i < j; i++) {
            if (data.get(i).id == id) {
                notifyItemChanged(i);
                break;
            }
        }
    }
}
