/*
 * Binds the views of NewEditPersonalInformationActivity's layout into its fields. It connects
 * debounced clicks on the education row, language row, location view and birthday row to
 * selectEducation, selectLanguage, locate and selectBirthDay. Every view is required, so the
 * constructor throws if the layout lacks one of the ids, and it must run after the content view is
 * set. unbind() undoes the binding exactly once: it nulls the fields, detaches the four click
 * listeners and releases the stored views, and a second call throws.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class NewEditPersonalInformationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind(). unbind() treats null as the sign that the
     * bindings were already cleared.
     */
    private NewEditPersonalInformationActivity target;

    /**
     * The four clickable views are kept only so that unbind() can remove their listeners.
     */
    private View educationLayoutView;
    private View languageLayoutView;
    private View locateView;
    private View birthdayLayoutView;

    @UiThread
    public NewEditPersonalInformationActivity_ViewBinding(NewEditPersonalInformationActivity target) {
        // Searches the whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewEditPersonalInformationActivity_ViewBinding(final NewEditPersonalInformationActivity target, View source) {
        this.target = target;

        // The toolbar id comes from the imported picture library R, while every other id comes
        // from this app's R, written out in full.
        target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
        target.mTxtBirthday = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_birthday, "field 'mTxtBirthday'", TextView.class);
        target.mEdtAddress = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.edt_address, "field 'mEdtAddress'", EditText.class);
        target.mEdtSchool = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.edt_school, "field 'mEdtSchool'", EditText.class);
        target.mTxtEducation = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_education, "field 'mTxtEducation'", TextView.class);
        View view;
        // The education row is both a field and a click target. It is fetched once as a plain View
        // and reused for the field, the saved reference and the listener.
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.lyt_education, "field 'mLytEducation' and method 'selectEducation'");
        target.mLytEducation = view;
        educationLayoutView = view;
        view.setOnClickListener(new EducationClickListener(this, target));
        target.mEdtProfession = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.edt_profession, "field 'mEdtProfession'", EditText.class);
        target.mTxtLanguage = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_language, "field 'mTxtLanguage'", TextView.class);
        target.mImgCountry = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.img_country, "field 'mImgCountry'", ImageView.class);
        target.mEdtNickname = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.edt_nickname, "field 'mEdtNickname'", EditText.class);
        // clAddressContainer is bound as a plain View, so no type check is made on it.
        target.clAddressContainer = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.cl_address_container, "field 'clAddressContainer'");
        target.ivPic1 = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
        target.ivPic2 = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
        target.ivPic3 = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
        target.txtCountry = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_country, "field 'txtCountry'", TextView.class);
        target.mRcvInteresting = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv_interesting, "field 'mRcvInteresting'", RecyclerView.class);
        // The language, location and birthday views are click targets only; no field of the
        // activity holds them.
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.lyt_language, "method 'selectLanguage'");
        languageLayoutView = view;
        view.setOnClickListener(new LanguageClickListener(this, target));
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.view_location, "method 'locate'");
        locateView = view;
        view.setOnClickListener(new LocateClickListener(this, target));
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.lyt_birthday, "method 'selectBirthDay'");
        birthdayLayoutView = view;
        view.setOnClickListener(new NewEditBirthdayClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        NewEditPersonalInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so a repeated call fails with the exception above.
        this.target = null;

        target.mToolbarView = null;
        target.mTxtBirthday = null;
        target.mEdtAddress = null;
        target.mEdtSchool = null;
        target.mTxtEducation = null;
        target.mLytEducation = null;
        target.mEdtProfession = null;
        target.mTxtLanguage = null;
        target.mImgCountry = null;
        target.mEdtNickname = null;
        target.clAddressContainer = null;
        target.ivPic1 = null;
        target.ivPic2 = null;
        target.ivPic3 = null;
        target.txtCountry = null;
        target.mRcvInteresting = null;

        // Each listener holds this binding and the activity, which would otherwise stay reachable
        // from the views.
        educationLayoutView.setOnClickListener(null);
        educationLayoutView = null;
        languageLayoutView.setOnClickListener(null);
        languageLayoutView = null;
        locateView.setOnClickListener(null);
        locateView = null;
        birthdayLayoutView.setOnClickListener(null);
        birthdayLayoutView = null;
    }
}
