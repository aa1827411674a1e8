/*
 * Declares the two halves of the chat screen's contract. RongIMView inherits the display callbacks
 * of the unread, friends, like, system, visitor and say-hi screens, and adds output for
 * conversations, interactions, exposure and badges. IRongIM inherits the matching request
 * interfaces and adds loading, paging, unread clearing and IM connection.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import com.melnetro.worldtalk.data.ChatExposureInfo;
import com.melnetro.worldtalk.data.InteractionMessageInfo;
import com.melnetro.worldtalk.rong.UIConversation;
import com.melnetro.worldtalk.ui.chat.rongim.likeme.LikeMeContract;
import com.melnetro.worldtalk.ui.chat.rongim.sayhi.SayHiContract;
import com.melnetro.worldtalk.ui.chat.rongim.visitor.VisitorContract;
import com.melnetro.worldtalk.ui.chat.system.SystemMessageContract;
import com.melnetro.worldtalk.ui.friends.MyFriendsContract;
import com.melnetro.worldtalk.ui.unread.UnreadMessageContract;

import java.util.List;

public interface RongIMContract {
    interface RongIMView extends UnreadMessageContract.UnreadMessageView, MyFriendsContract.MyFriendsView, LikeMeContract.LikeMeView, SystemMessageContract.SystemMessageView, VisitorContract.VisitorView, SayHiContract.SayHiView {

        void showConversations(boolean conversationListUpdate, List<UIConversation> conversations);

        void showInteractionMessages(List<InteractionMessageInfo> interactionMessages);

        /**
         * The exposure list arrives together with the remaining exposure count and a flag passed
         * straight through from the caller.
         */
        void showExposureList(List<ChatExposureInfo> list, int availableExposureTimes, boolean baseIncrease);

        void showUnreadCount(int unreadCount);

        /**
         * All four badge counts come in one call, so one update can refresh every badge together.
         */
        void showBadgeCounts(int sayHi, int likes, int comments, int systems);

        void setLoading(boolean loading);

    }

    interface IRongIM extends UnreadMessageContract.IUnreadMessage, MyFriendsContract.IMyFriends, LikeMeContract.ILikeMe, SystemMessageContract.ISystemMessage, VisitorContract.IVisitor, SayHiContract.ISayHi {

        void loadConversations();

        void refreshConversations();

        void clearUnread();

        /**
         * Paging before a point takes both a page number and a timestamp. The forward load takes
         * only a date.
         */
        void loadMessagesBefore(int pageno, long addTs);

        void loadMessagesFrom(long date);

        void connectIm(String token);
    }

}
