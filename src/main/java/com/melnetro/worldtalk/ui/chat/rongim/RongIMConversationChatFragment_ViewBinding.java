/*
 * The constructor runs with the fragment and its inflated root. It finds each required view by id,
 * casts it to the field's type, and writes it into the fragment's package-visible fields. It then
 * attaches a debounced listener to nine clickable views: eight forward to toggleItem and the
 * exposure image calls clickExposure. unbind() may run once per binding. Afterwards the fragment's
 * view fields are null and all nine listeners are detached, and a second call throws
 * IllegalStateException.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.CustomerTabLayout;
import com.melnetro.worldtalk.widget.ExposureHeartOpenAnimView;
import com.melnetro.worldtalk.widget.ExposureProgressView;
import com.melnetro.worldtalk.widget.UnreadCountView;
import com.melnetro.worldtalk.widget.button.DragFloatActionButton;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the fragment's views and click handlers from the inflated layout. It undoes all of this in
 * unbind(). Every field set here must also be cleared in unbind().
 */
public class RongIMConversationChatFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind(). unbind() reads it to tell a first call from
     * a repeated one.
     */
    private RongIMConversationChatFragment target;

    /**
     * These views have click listeners attached. They are kept here so that unbind() can detach those
     * listeners after the fragment's own fields are nulled.
     */
    private View viewLytFriend;
    private View viewImgExposure;
    private View viewChatRongSearch;
    private View viewLytInteractiveMsg;
    private View viewLytCommentMsg;
    private View viewLytLike;
    private View viewLytSayhi;
    private View viewLytVisitor;
    private View viewCancelButton;

    /**
     * Must run on the UI thread. ButterKnife's Utils throw IllegalStateException, quoting the
     * description string, when an id is missing from source. So a layout lacking any of these ids
     * fails during construction, not at first use.
     */
    @UiThread
    public RongIMConversationChatFragment_ViewBinding(final RongIMConversationChatFragment target, View source) {
        this.target = target;

        // Scratch variable, reused for each view that both fills a field and receives a listener.
        View view;
        // findRequiredViewAsType looks up and casts in one step. A view of a different class
        // throws IllegalStateException that names the field.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'mRoot'", ConstraintLayout.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_fragment_chat_add, "field 'ivAdd'", ImageView.class);
        target.mRcvMessage = Utils.findRequiredViewAsType(source, R.id.rcv_msg, "field 'mRcvMessage'", RecyclerView.class);
        target.mSwipeLoadLayoutMsg = Utils.findRequiredViewAsType(source, R.id.swipe_load_msg, "field 'mSwipeLoadLayoutMsg'", SwipeLoadLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_chat, "field 'mTabLayout'", CustomerTabLayout.class);
        // The search icon needs the raw View for its listener and an ImageView for the fragment
        // field. So it is found untyped first and then cast, and the exposure image uses the same
        // two steps.
        view = Utils.findRequiredView(source, R.id.chat_rong_search, "field 'chatRongSearch' and method 'toggleItem'");
        target.chatRongSearch = Utils.castView(view, R.id.chat_rong_search, "field 'chatRongSearch'", ImageView.class);
        viewChatRongSearch = view;
        view.setOnClickListener(new SearchToggleClickListener(this, target));
        target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecycler'", RecyclerView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        target.weightFragmentChatExposure = Utils.findRequiredViewAsType(source, R.id.weight_fragment_chat_exposure, "field 'weightFragmentChatExposure'", ConstraintLayout.class);
        target.readView = Utils.findRequiredViewAsType(source, R.id.readView, "field 'readView'", UnreadCountView.class);
        target.friedMessage = Utils.findRequiredViewAsType(source, R.id.fried_message, "field 'friedMessage'", TextView.class);
        target.visitorMessage = Utils.findRequiredViewAsType(source, R.id.visitor_message, "field 'visitorMessage'", TextView.class);
        target.likeMessage = Utils.findRequiredViewAsType(source, R.id.like_message, "field 'likeMessage'", TextView.class);
        target.interactiveMessage = Utils.findRequiredViewAsType(source, R.id.interactive_message, "field 'interactiveMessage'", TextView.class);
        target.commentMessage = Utils.findRequiredViewAsType(source, R.id.comment_message, "field 'commentMessage'", TextView.class);
        target.sayhiMessage = Utils.findRequiredViewAsType(source, R.id.sayhi_message, "field 'sayhiMessage'", TextView.class);
        target.mBadgeLike = Utils.findRequiredViewAsType(source, R.id.badge_like, "field 'mBadgeLike'", UnreadCountView.class);
        target.badgeComment = Utils.findRequiredViewAsType(source, R.id.badge_comment, "field 'badgeComment'", UnreadCountView.class);
        target.interactiveLayout = Utils.findRequiredViewAsType(source, R.id.interactive_layout, "field 'interactiveLayout'", LinearLayout.class);
        target.mBadgeSayhi = Utils.findRequiredViewAsType(source, R.id.badge_sayhi, "field 'mBadgeSayhi'", UnreadCountView.class);
        target.mBadgeFriend = Utils.findRequiredViewAsType(source, R.id.badge_friend, "field 'mBadgeFriend'", UnreadCountView.class);
        target.mBadgeInteractive = Utils.findRequiredViewAsType(source, R.id.badge_interactive, "field 'mBadgeInteractive'", UnreadCountView.class);
        // mLytFriend is declared as a plain View in the fragment, so the found view is stored
        // without a cast.
        view = Utils.findRequiredView(source, R.id.lyt_friend, "field 'mLytFriend' and method 'toggleItem'");
        target.mLytFriend = view;
        viewLytFriend = view;
        view.setOnClickListener(new FriendToggleClickListener(this, target));
        target.mBadgeMsg = Utils.findRequiredViewAsType(source, R.id.badge_msg, "field 'mBadgeMsg'", UnreadCountView.class);
        target.mBadgeVisitor = Utils.findRequiredViewAsType(source, R.id.badge_visitor, "field 'mBadgeVisitor'", UnreadCountView.class);
        target.mRcvExposure = Utils.findRequiredViewAsType(source, R.id.rcv_exposure, "field 'mRcvExposure'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_exposure, "field 'mImgExposure' and method 'clickExposure'");
        target.mImgExposure = Utils.castView(view, R.id.img_exposure, "field 'mImgExposure'", CircleImageView.class);
        viewImgExposure = view;
        view.setOnClickListener(new ExposureClickListener(this, target));
        target.mImgExposureNormal = Utils.findRequiredViewAsType(source, R.id.img_exposure_normal, "field 'mImgExposureNormal'", ImageView.class);
        target.mExposureProgressView = Utils.findRequiredViewAsType(source, R.id.exposure_progress_view, "field 'mExposureProgressView'", ExposureProgressView.class);
        target.mExposureHeartOpenAnimView = Utils.findRequiredViewAsType(source, R.id.anim_view_chat_exposure_heart, "field 'mExposureHeartOpenAnimView'", ExposureHeartOpenAnimView.class);
        target.svgFloatButton = Utils.findRequiredViewAsType(source, R.id.svg_float_button, "field 'svgFloatButton'", DragFloatActionButton.class);
        target.rongStatusView = Utils.findRequiredViewAsType(source, R.id.rongStatusView, "field 'rongStatusView'", TextView.class);
        // The like, visitor, say-hi, interactive, cancel and comment views get listeners but no
        // fragment field. Only this binding keeps references to them.
        view = Utils.findRequiredView(source, R.id.lyt_like, "method 'toggleItem'");
        viewLytLike = view;
        view.setOnClickListener(new LikeToggleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.lyt_visitor, "method 'toggleItem'");
        viewLytVisitor = view;
        view.setOnClickListener(new VisitorToggleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.lyt_sayhi, "method 'toggleItem'");
        viewLytSayhi = view;
        view.setOnClickListener(new SayHiToggleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.lyt_interactive_msg, "method 'toggleItem'");
        viewLytInteractiveMsg = view;
        view.setOnClickListener(new InteractiveToggleClickListener(this, target));
        // This id comes from the com.luck.picture.lib resource class, not the app's R. The
        // inflated layout must therefore contain a view with that library id, or construction
        // fails.
        view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.cancel_button, "method 'toggleItem'");
        viewCancelButton = view;
        view.setOnClickListener(new CancelToggleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.lyt_comment_msg, "method 'toggleItem'");
        viewLytCommentMsg = view;
        view.setOnClickListener(new CommentToggleClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RongIMConversationChatFragment target = this.target;
        // A repeated unbind() reaches this branch because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any field is touched, so the guard above still trips on a later call even
        // if a step below throws.
        this.target = null;

        // After this block the fragment holds no reference to these views. Fragment code that runs
        // after unbind(), such as timer or IM callbacks, must therefore null-check them.
        target.mRoot = null;
        target.ivAdd = null;
        target.mRcvMessage = null;
        target.mSwipeLoadLayoutMsg = null;
        target.mTabLayout = null;
        target.chatRongSearch = null;
        target.searchRecycler = null;
        target.searchEdit = null;
        target.searchLayout = null;
        target.weightFragmentChatExposure = null;
        target.readView = null;
        target.friedMessage = null;
        target.visitorMessage = null;
        target.likeMessage = null;
        target.interactiveMessage = null;
        target.commentMessage = null;
        target.sayhiMessage = null;
        target.mBadgeLike = null;
        target.badgeComment = null;
        target.interactiveLayout = null;
        target.mBadgeSayhi = null;
        target.mBadgeFriend = null;
        target.mBadgeInteractive = null;
        target.mLytFriend = null;
        target.mBadgeMsg = null;
        target.mBadgeVisitor = null;
        target.mRcvExposure = null;
        target.mImgExposure = null;
        target.mImgExposureNormal = null;
        target.mExposureProgressView = null;
        target.mExposureHeartOpenAnimView = null;
        target.svgFloatButton = null;
        target.rongStatusView = null;

        // Each view that got a listener in the constructor is detached and dropped here, without
        // null checks. That works because the constructor either set all nine or threw. A new
        // clickable view added in the constructor needs a matching pair of lines here.
        viewChatRongSearch.setOnClickListener(null);
        viewChatRongSearch = null;
        viewLytFriend.setOnClickListener(null);
        viewLytFriend = null;
        viewImgExposure.setOnClickListener(null);
        viewImgExposure = null;
        viewLytLike.setOnClickListener(null);
        viewLytLike = null;
        viewLytVisitor.setOnClickListener(null);
        viewLytVisitor = null;
        viewLytSayhi.setOnClickListener(null);
        viewLytSayhi = null;
        viewLytInteractiveMsg.setOnClickListener(null);
        viewLytInteractiveMsg = null;
        viewCancelButton.setOnClickListener(null);
        viewCancelButton = null;
        viewLytCommentMsg.setOnClickListener(null);
        viewLytCommentMsg = null;
    }
}
