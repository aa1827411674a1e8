/*
 * Presenter for the chat message screens. It answers most contract calls by forwarding them to one
 * of five child presenters, and handles the rest itself. Its own app API requests go through the
 * lifecycle owner's destroy transformer, and small callback classes finish them by updating the
 * view only when it is attached. Conversation paging and message deletion call the RongIMClient
 * singleton directly. Say-hi pages are read from a local record manager. The child presenters are
 * created with the same lifecycle owner and registered as children in the constructor.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ChatExposureWrapInfo;
import com.melnetro.worldtalk.greendao.gen.data.SayHiUserInfo;
import com.melnetro.worldtalk.ui.unread.UnreadMessagePresenter;
import com.melnetro.worldtalk.ui.chat.rongim.likeme.LikeMePresenter;
import com.melnetro.worldtalk.ui.chat.rongim.visitor.VisitorPresenter;
import com.melnetro.worldtalk.ui.chat.system.SystemMessagePresenter;
import com.melnetro.worldtalk.ui.friends.FriendsPresenter;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;
import app.picture.style.SayHiRecordManager;

import io.reactivex.subjects.PublishSubject;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RongIMPresenter extends BaseMvpPresenter<RongIMContract.RongIMView> implements RongIMContract.IRongIM {

    /**
     * Number of private conversations requested per page in loadMessagesFrom. The exposure list
     * uses its own size of 10.
     */
    public static final int PAGE_SIZE = 20;
    private RongIMClient client;
    private FriendsPresenter friendDelegate;
    private UnreadMessagePresenter chatDelegate;
    private VisitorPresenter draftDelegate;
    private LikeMePresenter matchDelegate;
    private SystemMessagePresenter systemDelegate;
    /**
     * Access token read once at construction and sent as the user id for both exposure queries.
     * clearUnread and loadConversations read the token again on each call instead.
     */
    private String myUserId;

    /**
     * 创建代理
     *
     * @param lifecycleOwner 生命周期
     */
    public RongIMPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        client = RongIMClient.getInstance();
        chatDelegate = new UnreadMessagePresenter(lifecycleOwner);
        friendDelegate = new FriendsPresenter(lifecycleOwner);
        matchDelegate = new LikeMePresenter(lifecycleOwner);
        systemDelegate = new SystemMessagePresenter(lifecycleOwner);
        draftDelegate = new VisitorPresenter(lifecycleOwner);
        // The delegates are registered only after all five are built. Each one shares this
        // presenter's lifecycle owner.
        addChildPresenters(chatDelegate, friendDelegate, matchDelegate, systemDelegate,draftDelegate);
        myUserId = MyApp.getInstance().getAccessToken();
    }

    /**
     * Hands out the chat delegate's subject, so subscribers see the unread counts that delegate
     * publishes.
     */
    public PublishSubject<Integer> getUnreadCountSubject() {
        return chatDelegate.getUnreadCountSubject();
    }


    // 用于刷新曝光时长
    @Override
    public void refreshConversations() {
        // Queries exposure time for the stored user id. ExposureEndCallback turns the answer into
        // a 0 to 1000 value for the view.
        apiService.queryChatExposure(myUserId)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new ExposureEndCallback(this));
    }

    @Override
    public void clearUnread() {
        // Queries interaction messages with the current token, and InteractionCountCallback passes
        // the count to showInteractionMessages.
        apiService.queryInteractionMessage(MyApp.getInstance().getAccessToken())
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new InteractionCountCallback(this));
    }

    @Override
    public void loadMessages(int page) {
        systemDelegate.loadMessages(page);
    }



    @Override
    public void loadCircleMsgNum() {
        chatDelegate.loadCircleMsgNum();
    }

    /** The pending friend requests to me, shown by the view's showFriendList. */
    public void loadFriendRequests() {
        friendDelegate.loadFriendRequests();
    }

    @Override
    public void deleteVisitor(String chatId) {
        draftDelegate.deleteVisitor(chatId);
    }


    @Override
    public void markLiked(String likeId) {
        matchDelegate.markLiked(likeId);
    }

    @Override
    public void readAll() {
        systemDelegate.readAll();
    }

    @Override
    public void loadMessagesFrom(long page) {
        // The same page value goes to the client and to the callback. The callback uses it to tell
        // the first page apart when an error occurs.
        ConversationPageCallback callback = new ConversationPageCallback(this, page);
        client.getConversationListByPage(callback, page, PAGE_SIZE, Conversation.ConversationType.PRIVATE);
    }

    @Override
    public void markRead(Long msgId) {
        systemDelegate.markRead(msgId);
    }

    @Override
    public void clearUnread(int type) {
        chatDelegate.clearUnread(type);
    }

    @Override
    public void loadUnreadCount(int type) {
        chatDelegate.loadUnreadCount(type);
    }

    /**
     * 按消息id删除消息
     */
    @Override
    public void connectIm(String message) {
        // The id string is parsed into the one-element int array that deleteMessages takes. A
        // non-numeric string throws NumberFormatException before any IM call.
        int[] msg = new int[1];
        msg[0] = Integer.valueOf(message);
        client.deleteMessages(msg, new DeleteMessagesCallback(this));
    }

    @Override
    public void loadConversations() {
        // Fetches inform counts, and InformNumCallback shows them as four badge counts.
        apiService.queryInforms(MyApp.getInstance().getAccessToken())
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new InformNumCallback(this));
    }

    /**
     * 曝光聊天列表，每页10条
     */
    @Override
    public void loadMessagesBefore(int pageno, long addTs) {
        // The page size is always 10. The second argument is not a size: it is the addTs value
        // sent for every page after page 1.
        int pageSize = 10;
        //第一页 addTs 传0，后续页面传入的 addTs
        apiService.queryExposureDataList(myUserId, pageno, pageSize,pageno == 1 ? 0 : addTs)
                .map(r -> RxTransformers.parseResponse(r, ChatExposureWrapInfo.class))
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new ExposureListCallback(this));
    }


    @Override
    public void loadVisitors(boolean fromNet, int pageNo) {
        draftDelegate.loadVisitors(fromNet, pageNo);
    }

    @Override
    public void loadSayHi(boolean fromNet, int pageNo) {
        // Say-hi records come from local storage, not the network. fromNet is only passed through
        // to the view.
        List<SayHiUserInfo> list = SayHiRecordManager.getInstance().loadSayHiPage(pageNo);

        // A null page is replaced by an empty list, so showSayHiList always receives a non-null
        // list.
        if (null == list) {
            list = new ArrayList<SayHiUserInfo>();
        }

        // Effectively final copy so the lambda can capture it, since list may be reassigned above.
        List<SayHiUserInfo> finalList = list;
        ifViewAttached(v -> v.showSayHiList(finalList,pageNo,fromNet));
    }

    @Override
    public void queryCachedFriendList(int statusCode, String errorMessage) {
        friendDelegate.queryCachedFriendList(statusCode, errorMessage);
    }

    @Override
    public void deleteFriend(String friendId, String content) {
        friendDelegate.deleteFriend(friendId, content);
    }

    @Override
    public void updateStatus(String uid, int newStatus) {
        matchDelegate.updateStatus(uid, newStatus);
    }

    @Override
    public void queryFriendList(int statusCode, String errorMessage) {
        friendDelegate.queryFriendList(statusCode, errorMessage);
    }

    @Override
    public void onDeleteFriendSucceed(String talkId, int position) {
        friendDelegate.onDeleteFriendSucceed(talkId, position);
    }

    @Override
    public void loadPersons(boolean fromNet, int pageNo) {
        matchDelegate.loadPersons(fromNet, pageNo);
    }

    @Override
    public void unlock(String targetId, Long matchId) {
        matchDelegate.unlock(targetId, matchId);
    }

    @Override
    public void deleteMessage(Long id) {
        systemDelegate.deleteMessage(id);
    }
}
