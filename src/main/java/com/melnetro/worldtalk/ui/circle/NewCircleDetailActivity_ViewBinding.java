/*
 * Binds NewCircleDetailActivity's view fields to views looked up by id and clears them again in
 * unbind. The one-argument constructor searches the window's decor view and the two-argument one
 * searches the given root. Each Utils.findRequiredViewAsType call throws if the id is missing or
 * the view has another type, so the layout must contain every id. The binding sets no listeners,
 * so unbind only drops field references.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.emoji.EmojiInputView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class NewCircleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private NewCircleDetailActivity target;

    @UiThread
    public NewCircleDetailActivity_ViewBinding(NewCircleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCircleDetailActivity_ViewBinding(NewCircleDetailActivity target, View source) {
        this.target = target;

        // The quoted description is used only in the exception message when a lookup fails.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_circle_detail, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_circle_detail, "field 'mRefreshLayout'", SwipeLoadLayout.class);
        target.mEmojiInputView = Utils.findRequiredViewAsType(source, R.id.emoji_input, "field 'mEmojiInputView'", EmojiInputView.class);
        target.fl_item_circle_follow = Utils.findRequiredViewAsType(source, R.id.fl_item_circle_follow, "field 'fl_item_circle_follow'", ImageView.class);
        // The status ImageView is assigned to the activity field named view.
        target.view = Utils.findRequiredViewAsType(source, R.id.iv_item_circle_status, "field 'view'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_item_circle_head, "field 'ivHead'", ImageView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_item_circle_country, "field 'tvCountry'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_circle_name, "field 'tvName'", TextView.class);
        target.iv_image_scan_back = Utils.findRequiredViewAsType(source, R.id.iv_image_scan_back, "field 'iv_image_scan_back'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        NewCircleDetailActivity target = this.target;
        // A second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the activity from holding references to views after unbinding.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mEmojiInputView = null;
        target.fl_item_circle_follow = null;
        target.view = null;
        target.ivHead = null;
        target.tvCountry = null;
        target.tv_date = null;
        target.tvName = null;
        target.iv_image_scan_back = null;

    }
}
