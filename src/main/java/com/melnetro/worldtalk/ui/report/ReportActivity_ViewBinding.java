/*
 * Binding helper in the ButterKnife generated style that fills ReportActivity's five annotated
 * view fields from a root view and clears them on unbind. The one-argument constructor binds
 * against the activity's decor view, so it must run after the layout is set. Each lookup throws an
 * exception naming the field if the id is missing or the view has another type.
 */
package com.melnetro.worldtalk.ui.report;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        this.target = target;

        target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_report, "field 'mToolbarView'", ToolbarView.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_report_images, "field 'rvImage'", RecyclerView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_report_remark, "field 'etRemark'", EditText.class);
        target.btnReport = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'btnReport'", Button.class);
        target.llProofRoot = Utils.findRequiredViewAsType(source, R.id.ll_report_proof_and_description, "field 'llProofRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarView = null;
        target.rvImage = null;
        target.etRemark = null;
        target.btnReport = null;
        target.llProofRoot = null;
    }
}
