/*
 * Full-screen comment input, opened either for a moment or as a reply to an existing comment.
 * Which case applies depends on the JSON extra that the static launchers put in the intent.
 * initView decodes that extra and sets up the keyboard watcher and the emoji input. The presenter
 * posts the comment and calls back dismiss or onCommentPosted. The package-level getters take the
 * target's ids and author data from whichever of moment and comment is set. Back, the outside tap,
 * dismiss and onCommentPosted all end in closeActivity.
 */
package com.melnetro.worldtalk.ui.circle.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.emoji.EmojiInputView;

import app.apollo.GlobalConfig;
import app.chat.event.MomentEventHolder;
import app.util.MomentUtils;
import app.util.keyboard.KeyboardWatcher;
import app.util.keyboard.OnKeyboardChangeListener;

import org.greenrobot.eventbus.EventBus;

/**
 * ================================================
 *
 * 输入评论
 * ================================================
 */
public class TypeCommentTextActivity extends MvpActivity<TypeCommentContract.TypeCommentTextView, TypeCommentTextPresenter>
        implements TypeCommentContract.TypeCommentTextView, OnKeyboardChangeListener {

    /**
     * Intent extra keys. Each launcher fills exactly one of them with Gson JSON, and initView
     * decodes it with MyApp's Gson.
     */
    private static final String BUNDLE_ALL = "bundle_all";
    private static final String BUNDLE_COMMENT = "bundle_comment";

    @BindView(R.id.fyt_container)
    FrameLayout mFytContainer;
    @BindView(R.id.view_status_bar_bg)
    ImageView mImgStatusBarBG;
    @BindView(R.id.emoji_input)
    EmojiInputView mEmojiInputView;
    /**
     * Moment being commented on; null unless the screen was opened with startWithMoment.
     */
    MomentInfo moment;
    /**
     * Comment being replied to; null unless the screen was opened with startWithComment. When it
     * is set, the reply-cancel listener closes the screen.
     */
    CommentInfo comment;
    private KeyboardWatcher keyboardWatcher;

    //region ============================================= #ToKnow Life Cycle Method =============================================

    /**
     * getLayoutId
     *
     * @return rid
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_comment_text;
    }

    /**
     * afterInitView
     */
    @Override
    protected void afterInitView() {
    }

    /**
     * initView
     */
    @Override
    protected void initView() {
        // A missing extra leaves the matching field null. The getters below use this to tell a
        // moment comment from a reply.
        String strMoment = getIntent().getStringExtra(BUNDLE_ALL);
        String strReply = getIntent().getStringExtra(BUNDLE_COMMENT);
        if (strMoment != null) {
            moment = MyApp.getInstance().getGson().fromJson(strMoment, MomentInfo.class);
        }
        if (strReply != null) {
            comment = MyApp.getInstance().getGson().fromJson(strReply, CommentInfo.class);
        }
        // Keyboard
        keyboardWatcher = new KeyboardWatcher(this);
        keyboardWatcher.setListener(this);
        // post puts start on the container's message queue, so the watcher begins only after the
        // current initialisation pass has returned.
        mFytContainer.post(() -> keyboardWatcher.start());
        // Edit
        mEmojiInputView.setKeyboardHeight(AppSettings.getKeyboardHeight());
        mEmojiInputView.resetDelayed();
        // Input length is capped at 140.
        mEmojiInputView.setMaxLength(140);
        if (comment != null) {
            // Only replies show the replied comment's author name in the input.
            mEmojiInputView.setReplyName(comment.getName());
        }
    }

    /**
     * initData
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    protected void initData() {
        mEmojiInputView.setOnReplyCancelListener(new CommentReplyCancelListener(this));
        mEmojiInputView.setOnEmojiInputListener(new CommentInputListener(this));
    }

    //endregion

    //region ============================================= #ToKnow: Activity Lifecycle =============================================

    /**
     * createPresenter
     *
     * @return presenter
     */
    @NonNull
    @Override
    public TypeCommentTextPresenter createPresenter() {
        return new TypeCommentTextPresenter(this);
    }

    /**
     * onKeyboardChange
     *
     * @param keyboardHeight  height
     * @param visibleDistance dis
     */
    @Override
    public void onKeyboardChange(final int keyboardHeight, final int visibleDistance) {
        mEmojiInputView.onKeyboardChanged(keyboardHeight);
        // Only positive heights are stored, so a report of 0 never overwrites the saved value. For
        // example, reports of 800 and then 0 leave 800 stored for the next launch.
        if (keyboardHeight > 0) {
            AppSettings.saveKeyboardHeight(keyboardHeight);
        }
    }

    /**
     * onDestroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the watcher before releasing the watcher.
        keyboardWatcher.setListener(null);
        keyboardWatcher.release();
    }

    //endregion

    //region ============================================= #ToKnow Normal Usage =============================================

    /**
     * onBackPressed
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * hideComment
     */
    @OnClick(R.id.fyt_container)
    public void hideComment() {
        // Tapping the container around the input closes the screen. The view binding routes this
        // click through HideCommentClickListener.
        closeActivity();
    }

    //endregion

    //region ============================================= #ToKnow Interface Callback =============================================

    /**
     * dismiss
     */
    @Override
    public void dismiss() {
        closeActivity();
    }

    /**
     * onCommentPosted
     *
     * @param comment bean
     */
    @Override
    public void onCommentPosted(CommentInfo comment) {
        // When the global share mode equals 2, a notice string is shown before the screen closes.
        if (GlobalConfig.shareMode == 2)
            showMessage2(MyApp.getInstance().getString(R.string.public_display));
        // Only a moment comment updates the moment and posts it as a MomentEventHolder to
        // EventBus. A reply has moment null and just closes.
        if (moment != null) {
            moment.updateComment(comment);
            EventBus.getDefault().post(new MomentEventHolder(moment));
        }
        closeActivity();
    }

    //endregion

    //region ============================================= #ToKnow Internal Helper =============================================

    final int getCommentType() {
        // Precedence differs from the getters below. A comment gives 2 even if a moment were also
        // set, a moment alone gives 1, and neither gives 0.
        return comment != null ? 2 : moment != null ? 1 : 0;
    }

    final Long getDynamicId() {
        // Moment takes precedence over comment; the result is null when neither is set, so callers
        // must handle null.
        return moment != null ? Long.valueOf(moment.getId()) : comment != null ? comment.getDynamicId() : null;
    }

    final String getShareUrl() {
        // For a moment this is its first media URL as picked by MomentUtils; for a reply it is the
        // comment's own URL.
        return moment != null ? MomentUtils.getFirstMediaUrl(moment) : comment != null ? comment.getUrl() : null;
    }

    final String getHeadPortrait() {
        return moment != null ? moment.getHeadPortrait() : comment != null ? comment.getHeadPortrait() : null;
    }

    final String getName() {
        return moment != null ? moment.getName() : comment != null ? comment.getName() : null;
    }

    final String getTalkId() {
        return moment != null ? moment.getTalkId() : comment != null ? comment.getTalkId() : null;
    }

    final void closeActivity() {
        finish();
        // Passing 0, 0 right after finish removes the exit transition.
        overridePendingTransition(0, 0);
    }

    //endregion

    //region ============================================= #ToKnow Launch =============================================

    /**
     * startWithMoment
     *
     * @param context CONTEXT
     * @param bean    bean
     */
    public static void startWithMoment(Context context, MomentInfo bean) {
        Intent intent = new Intent(context, TypeCommentTextActivity.class);
        // The bean travels as JSON, so initView works on a newly decoded object. Changes made to
        // moment in this screen don't touch the caller's bean.
        intent.putExtra(BUNDLE_ALL, MyApp.getInstance().getGson().toJson(bean));
        context.startActivity(intent);
    }

    /**
     * startWithComment
     *
     * @param context CONTEXT
     * @param bean    bean
     */
    public static void startWithComment(Context context, CommentInfo bean) {
        Intent intent = new Intent(context, TypeCommentTextActivity.class);
        intent.putExtra(BUNDLE_COMMENT, MyApp.getInstance().getGson().toJson(bean));
        context.startActivity(intent);
    }

    //endregion
}
