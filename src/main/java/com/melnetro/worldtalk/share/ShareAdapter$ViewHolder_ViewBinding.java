/*
 * Fills a ShareAdapter.ViewHolder's icon and label fields from its item view, and fails through
 * Utils if either required view is missing or has the wrong type. unbind clears both fields and
 * throws if the binding was already cleared, so it must be called once per binding.
 */
package com.melnetro.worldtalk.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class ShareAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShareAdapter.ViewHolder target;

    @UiThread
    public ShareAdapter$ViewHolder_ViewBinding(ShareAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTxtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mTxtType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIcon = null;
        target.mTxtType = null;
    }
}
