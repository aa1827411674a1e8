/*
 * Connects CircleRewardActivity's view fields and click handlers to the inflated layout, and
 * releases them again. The constructor looks up each view by id, casts it and stores it in the
 * activity's fields. It also wires the container and reward views to debounced listeners that call
 * dismiss and reward. unbind clears those fields and listeners, and a binding may be unbound only
 * once.
 */
package com.melnetro.worldtalk.ui.circle.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

import pl.droidsonroids.gif.GifImageView;

public class CircleRewardActivity_ViewBinding implements Unbinder {
    private CircleRewardActivity target;

    private View lytContainerView;
    private View txtRewardView;

    @UiThread
    public CircleRewardActivity_ViewBinding(CircleRewardActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleRewardActivity_ViewBinding(CircleRewardActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.mImgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
        View containerView = Utils.findRequiredView(source, R.id.lyt_container, "field 'mLytContainer' and method 'dismiss'");
        target.mLytContainer = Utils.castView(containerView, R.id.lyt_container, "field 'mLytContainer'", LinearLayout.class);
        // The clickable views are kept so that unbind can remove their listeners.
        lytContainerView = containerView;
        containerView.setOnClickListener(new DismissClickListener(this, target));
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
        View rewardView = Utils.findRequiredView(source, R.id.txt_reward, "field 'mTxtReward' and method 'reward'");
        target.mTxtReward = Utils.castView(rewardView, R.id.txt_reward, "field 'mTxtReward'", TextView.class);
        txtRewardView = rewardView;
        rewardView.setOnClickListener(new RewardClickListener(this, target));
        target.mImgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'mImgGif'", GifImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleRewardActivity target = this.target;
        // A second unbind throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgCancel = null;
        target.mLytContainer = null;
        target.mRcv = null;
        target.mTxtReward = null;
        target.mImgGif = null;

        // Removing the listeners drops their references to the activity and this binding.
        lytContainerView.setOnClickListener(null);
        lytContainerView = null;
        txtRewardView.setOnClickListener(null);
        txtRewardView = null;
    }
}
