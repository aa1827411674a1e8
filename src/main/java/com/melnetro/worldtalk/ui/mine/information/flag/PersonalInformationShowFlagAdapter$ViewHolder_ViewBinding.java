/*
 * Butter Knife binding for PersonalInformationShowFlagAdapter.ViewHolder. It looks up the label
 * TextView and the add view under the item root, failing with a field-named error when one is
 * missing. mViewAdd is fetched as a plain View, so no type check applies to it. unbind clears both
 * fields and rejects a second call.
 */
package com.melnetro.worldtalk.ui.mine.information.flag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class PersonalInformationShowFlagAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PersonalInformationShowFlagAdapter.ViewHolder target;

    @UiThread
    public PersonalInformationShowFlagAdapter$ViewHolder_ViewBinding(PersonalInformationShowFlagAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTxtFlag = Utils.findRequiredViewAsType(source, R.id.txt_flag, "field 'mTxtFlag'", TextView.class);
        target.mViewAdd = Utils.findRequiredView(source, R.id.img_add, "field 'mViewAdd'");
    }

    @CallSuper
    @Override
    public void unbind() {
        PersonalInformationShowFlagAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtFlag = null;
        target.mViewAdd = null;
    }
}
