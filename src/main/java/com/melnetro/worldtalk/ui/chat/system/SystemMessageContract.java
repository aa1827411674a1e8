/*
 * Declares both sides of the system message screen: the view callbacks the subscribers call when
 * requests finish, and the actions the presenter offers for loading pages, marking read and
 * deleting.
 */
package com.melnetro.worldtalk.ui.chat.system;

import com.melnetro.worldtalk.data.SystemMessageInfo;

import app.mvp.LoadableView;

import java.util.List;

/**
 * Class SystemMessageContract
 *
 */
public interface SystemMessageContract {
    interface SystemMessageView extends LoadableView {
        void showMessages(List<SystemMessageInfo> messages, int pageSize);

        void showLoadError2();

        void showAllRead();

        void markMessageRead(Long id);

        void removeMessage(Long id);
    }

    interface ISystemMessage {
        void loadMessages(int page);

        void readAll();

        void markRead(Long id);

        void deleteMessage(Long id);
    }
}
