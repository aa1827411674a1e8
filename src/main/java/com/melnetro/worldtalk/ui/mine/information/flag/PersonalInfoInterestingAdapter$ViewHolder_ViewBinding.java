/*
 * Butter Knife binding for PersonalInfoInterestingAdapter.ViewHolder. The constructor finds the
 * label TextView and the delete ImageView under the item root, and fails with a field-named error
 * if either is missing or of the wrong type. unbind clears both fields.
 */
package com.melnetro.worldtalk.ui.mine.information.flag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class PersonalInfoInterestingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PersonalInfoInterestingAdapter.ViewHolder target;

    @UiThread
    public PersonalInfoInterestingAdapter$ViewHolder_ViewBinding(PersonalInfoInterestingAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTxtFlag = Utils.findRequiredViewAsType(source, R.id.txt_flag, "field 'mTxtFlag'", TextView.class);
        target.mImgFlagDelete = Utils.findRequiredViewAsType(source, R.id.img_flag_delete, "field 'mImgFlagDelete'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PersonalInfoInterestingAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail at the guard instead of clearing fields
        // again.
        this.target = null;

        target.mTxtFlag = null;
        target.mImgFlagDelete = null;
    }
}
