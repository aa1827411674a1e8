/*
 * Binds ShareActivity's title, cancel, list and background views, and wires the cancel text and
 * the background to hide. The constructor looks up each view by id in the given source view and
 * throws through Utils if a required view is missing or has the wrong type. unbind reverses this
 * by clearing the activity fields and click listeners. The binding holds the activity until
 * unbind, which may run only once.
 */
package com.melnetro.worldtalk.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    private View txtCancelView;

    private View bgView;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        // Without an explicit source view, the activity's window decor view is searched, which
        // contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'mTxtCancel' and method 'hide'");
        target.mTxtCancel = Utils.castView(view, R.id.txt_cancel, "field 'mTxtCancel'", TextView.class);
        txtCancelView = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
        // double tap on cancel does not call hide twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hide();
            }
        });
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.view_bg, "field 'mBG' and method 'hide'");
        target.mBG = view;
        bgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hide();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtCancel = null;
        target.mRcv = null;
        target.mBG = null;

        txtCancelView.setOnClickListener(null);
        txtCancelView = null;
        bgView.setOnClickListener(null);
        bgView = null;
    }
}
