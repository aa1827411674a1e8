/*
 * Binds the wave layout, avatar and name views into the activity's fields and wires the reject and
 * accept buttons to listeners that call the activity's onClick. unbind reverses all of this,
 * clearing the fields and listeners, and throws if the bindings are already cleared.
 */
package com.melnetro.worldtalk.ui.chat.video.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.WaterWave.view.WaveLayout;

public class AnchorRecommendActivity_ViewBinding implements Unbinder {

    private AnchorRecommendActivity target;

    private View rejectButton;
    private View acceptButton;

    @UiThread
    public AnchorRecommendActivity_ViewBinding(AnchorRecommendActivity target) {
        // Uses the window's decor view as the root to search for every bound view.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorRecommendActivity target = this.target;
        // target doubles as the bound flag, so a second unbind fails here before touching the
        // already nulled buttons.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.waveLayout = null;
        target.ivVideoCallHead = null;
        target.tvVideoCallName = null;
        rejectButton.setOnClickListener(null);
        rejectButton = null;
        acceptButton.setOnClickListener(null);
        acceptButton = null;
    }

    @UiThread
    public AnchorRecommendActivity_ViewBinding(final AnchorRecommendActivity target, View source) {
        this.target = target;
        // Each required lookup fails if the layout lacks the id or the view has the wrong type, so
        // a layout change that drops a bound view surfaces here.
        target.waveLayout = Utils.findRequiredViewAsType(source, R.id.wave_layout, "field 'waveLayout'", WaveLayout.class);
        target.ivVideoCallHead = Utils.findRequiredViewAsType(source, R.id.iv_video_call_head, "field 'ivVideoCallHead'", ImageView.class);
        target.tvVideoCallName = Utils.findRequiredViewAsType(source, R.id.tv_video_call_name, "field 'tvVideoCallName'", TextView.class);

        // Both buttons are kept in fields so unbind can detach their listeners.
        rejectButton = Utils.findRequiredView(source, R.id.iv_video_call_reject, "method 'onClick'");
        rejectButton.setOnClickListener(new RejectClickListener(this, target));
        acceptButton = Utils.findRequiredView(source, R.id.iv_video_call_accept, "method 'onClick'");
        acceptButton.setOnClickListener(new AcceptClickListener(this, target));
    }
}
