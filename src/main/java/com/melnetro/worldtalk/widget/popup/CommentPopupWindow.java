/*
 * Shows a small action menu for one comment, with delete, report, translate, copy and delete-all
 * entries. A tap on an entry becomes one of the ACTION_ codes, which goes to a single
 * OnCommentActionListener before the popup closes. The constructor builds the view and sets the
 * first delete and report visibility from the owner id, the comment and the app's access token.
 * Callers then narrow the menu with the set and show methods, and display it with showOnMsgView.
 * Most of those methods switch an entry and its divider view together.
 */
package com.melnetro.worldtalk.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.huawei.R;

import melnetro.basecode.util.Logger;

public class CommentPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Codes passed to onCommentAction; onClick sends 0 instead when the tapped view matches none
     * of the entries.
     */
    public static final int ACTION_DELETE = 11;          // 删除
    public static final int ACTION_REPORT = 12;          // 举报
    public static final int ACTION_TRANSLATE = 13;       // 翻译
    public static final int ACTION_COPY = 14;            // 复制
    public static final int ACTION_DELETE_ALL = 15;      // 删除所有评论

    private TextView deleteView;
    private TextView reportView;
    private TextView translateView;
    private TextView copyView;
    private TextView deleteAllView;
    private OnCommentActionListener listener;
    private View translateLine;
    private View copyLine;
    private View deleteLine;
    private View deleteAllLine;
    /**
     * Kept from the constructor and read only by initView, once, so later changes to the comment
     * object do not update the menu.
     */
    private String ownerId;
    private CommentInfo commentInfo;

    public CommentPopupWindow(Context context, String ownerId, CommentInfo commentInfo) {
        super(context);
        this.ownerId = ownerId;
        this.commentInfo = commentInfo;
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_comment , null);
        deleteView = contentView.findViewById(R.id.tv_popup_comment_delete);
        reportView = contentView.findViewById(R.id.tv_popup_comment_report);
        translateView = contentView.findViewById(R.id.tv_popup_comment_trans);
        copyView = contentView.findViewById(R.id.tv_popup_comment_copy);
        deleteAllView = contentView.findViewById(R.id.tv_popup_delete_all);

        translateLine = contentView.findViewById(R.id.view_popup_comment_line_trans);
        copyLine = contentView.findViewById(R.id.view_popup_comment_line_copy);
        deleteLine = contentView.findViewById(R.id.view_popup_comment_line_delete);
        deleteAllLine = contentView.findViewById(R.id.view_popup_delete_all_line);

        deleteView.setOnClickListener(this);
        reportView.setOnClickListener(this);
        translateView.setOnClickListener(this);
        copyView.setOnClickListener(this);
        deleteAllView.setOnClickListener(this);
        // Read once here; the delete rule below compares both ownerId and the comment's talk id
        // against this value.
        String userId = MyApp.getInstance().getAccessToken();
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        // With no comment, delete and report keep the visibility the layout gives them.
        // TextUtils.equals treats two nulls as equal, so if ownerId and the token are both null,
        // delete is shown.
        if (commentInfo == null) {
            return;
        }
        // 如果当前用户是talk拥有者或是评论拥有者，就可以删除
        setDeleteVisible(TextUtils.equals(ownerId, userId) || TextUtils.equals(commentInfo.getTalkId(), userId));
        // Status 4 hides the report entry; its neighbouring divider views are left as they are.
        if (commentInfo.getStatus() == 4) {
            reportView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the delete entry and its divider together; initView calls it with the ownership
     * result, and callers may call it again to override that.
     */
    public void setDeleteVisible(boolean visible) {
        deleteView.setVisibility(visible ? View.VISIBLE : View.GONE);
        deleteLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 仅显示翻译项
     */
    public void setTranslateState(boolean showOriginal) {

        // 显示翻译项, 隐藏分割线, 判断是显示原文还是翻译
        translateView.setVisibility(View.VISIBLE);
        translateLine.setVisibility(View.GONE);
        // showOriginal true labels the entry "see original", false "see translation"; a tap still
        // reports ACTION_TRANSLATE either way.
        translateView.setText(showOriginal ? R.string.circle_item_see_original : R.string.circle_item_see_translation);

        // 其它均不显示.
        reportView.setVisibility(View.GONE);
        // The delete-all entry and its divider are not touched by this method and keep their
        // current visibility.
        deleteView.setVisibility(View.GONE);
        copyView.setVisibility(View.GONE);
        translateLine.setVisibility(View.GONE);
        deleteLine.setVisibility(View.GONE);
        copyLine.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Starts at 0, so a view that matches no entry still reaches the listener, with 0 as the
        // action.
        int action = 0;
        // Compared by reference against the views found in initView, so only those exact instances
        // map to actions.
        if (v == deleteView) {           // 删除
            action = ACTION_DELETE;
        } else if (v == reportView) {    // 举报
            action = ACTION_REPORT;
        } else if (v == translateView) { // 翻译
            action = ACTION_TRANSLATE;
        } else if (v == copyView) {      // 复制
            action = ACTION_COPY;
        } else if (v == deleteAllView){  // 删除所有评论
            action = ACTION_DELETE_ALL;
        }
        if (listener != null) {
            listener.onCommentAction(action);
        }
        // The popup closes after every tap, whether or not a listener is set.
        dismiss();
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and null turns every tap
     * into a plain dismiss.
     */
    public void setOnCommentActionListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows or hides the copy entry together with its divider.
     */
    public void setCopyVisible(boolean visible) {
        copyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        copyLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 评论行为监听
     */
    public interface OnCommentActionListener {
        /**
         * Receives one of the ACTION_ constants, or 0 for an unmatched view.
         */
        void onCommentAction(int action);
    }

    /**
     * hasDeleteAll true also forces the single delete entry visible, which overrides the ownership
     * check from initView. False hides only delete-all and its divider and leaves delete as it
     * was. The label follows showOriginal even when the translate entry is hidden.
     */
    public void setTranslateAndDeleteVisible(boolean hasTranslate, boolean showOriginal, boolean hasDeleteAll) {
        // 是否包含翻译
        translateView.setVisibility(hasTranslate ? View.VISIBLE : View.GONE);
        translateLine.setVisibility(hasTranslate ? View.VISIBLE : View.GONE);
        translateView.setText(showOriginal ? R.string.circle_item_see_original : R.string.circle_item_see_translation);

        // 是否包含全部删除
        if (hasDeleteAll) {
            deleteView.setVisibility(View.VISIBLE);
            deleteLine.setVisibility(View.VISIBLE);
        }
        deleteAllView.setVisibility(hasDeleteAll ? View.VISIBLE : View.GONE);
        deleteAllLine.setVisibility(hasDeleteAll ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides every entry but copy, but delete-all is not touched here, so it keeps whatever
     * visibility it had.
     */
    public void showCopyOnly() {
        reportView.setVisibility(View.GONE);
        deleteView.setVisibility(View.GONE);
        translateView.setVisibility(View.GONE);
        translateLine.setVisibility(View.GONE);
        deleteLine.setVisibility(View.GONE);
        copyLine.setVisibility(View.GONE);
        copyView.setVisibility(View.VISIBLE);
    }

    /**
     * With a view, the popup drops below it shifted up by half its height, so it overlaps the
     * anchor's lower half. An 80 px anchor gives a y offset of -40, and an 81 px one also gives
     * -40 because of integer division. A null view only logs a warning, and nothing is shown.
     */
    public void showOnMsgView(View v) {
        if (v != null)
            showAsDropDown(v, 0, -v.getHeight() / 2);
        else Logger.warn("CommentPopupWindow", "showOnMsgView(view) view is null");

    }
}
