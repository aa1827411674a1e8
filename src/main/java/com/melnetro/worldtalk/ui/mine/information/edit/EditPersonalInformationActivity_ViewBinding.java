/*
 * Binds the views of EditPersonalInformationActivity's layout into the activity's fields. It
 * attaches debounced click listeners to the certification row, the birthday row and the media
 * entry, and each listener forwards to an activity method. The constructor looks up every view by
 * id and throws if one is missing, so it must run after the content view is set. unbind() reverses
 * the binding once, nulling the fields and detaching the listeners so the activity and its views
 * can be released.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.drag.DraggableSquareView;

public class EditPersonalInformationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind(). Null means the bindings are already
     * released, which is how a second unbind is detected.
     */
    private EditPersonalInformationActivity target;

    private View certificationLayoutView;
    private View birthdayLayoutView;
    private View myMediaView;

    @UiThread
    public EditPersonalInformationActivity_ViewBinding(EditPersonalInformationActivity target) {
        // With no source view given, the window's decor view is searched, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPersonalInformationActivity_ViewBinding(final EditPersonalInformationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent or the view has another type.
        target.mEdtPersonalSignature = Utils.findRequiredViewAsType(source, R.id.edt_personal_signature, "field 'mEdtPersonalSignature'", EditText.class);
        target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtCount'", TextView.class);
        target.certificationView = Utils.findRequiredViewAsType(source, R.id.certification_view, "field 'certificationView'", TextView.class);
        View view;
        // The certification row is fetched once as a plain View so the same instance can be cast
        // into the field, kept for unbinding and given its click listener.
        view = Utils.findRequiredView(source, R.id.certification_layout, "field 'certificationLayout' and method 'onCertificationLayout'");
        target.certificationLayout = Utils.castView(view, R.id.certification_layout, "field 'certificationLayout'", ConstraintLayout.class);
        certificationLayoutView = view;
        view.setOnClickListener(new CertificationLayoutClickListener(this, target));
        target.mDraggableSquareView = Utils.findRequiredViewAsType(source, R.id.drag_squire, "field 'mDraggableSquareView'", DraggableSquareView.class);
        // The toolbar id comes from the picture library's R class, while the other ids come from
        // this app's R.
        target.mToolbarView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.lyt_birthday, "field 'mLytBirthday' and method 'selectBirthDay'");
        target.mLytBirthday = view;
        birthdayLayoutView = view;
        view.setOnClickListener(new BirthdayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.my_media, "method 'startMyMedia'");
        myMediaView = view;
        view.setOnClickListener(new MyMediaClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPersonalInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw instead of nulling the fields a
        // second time.
        this.target = null;

        target.mEdtPersonalSignature = null;
        target.mTxtCount = null;
        target.certificationView = null;
        target.certificationLayout = null;
        target.mDraggableSquareView = null;
        target.mToolbarView = null;
        target.mScrollView = null;
        target.mLytBirthday = null;

        // The stored views drop their listeners, because each listener holds this binding and the
        // activity.
        certificationLayoutView.setOnClickListener(null);
        certificationLayoutView = null;
        birthdayLayoutView.setOnClickListener(null);
        birthdayLayoutView = null;
        myMediaView.setOnClickListener(null);
        myMediaView = null;
    }
}
