/*
 * Wires the account-binding screen's layout into BindAliPayOrBankActivity. The constructor looks
 * up each required view by id, stores it in the activity's fields and attaches a debounced
 * listener to eight clickable views. Each listener calls one activity method: selectCountry,
 * selectAliPay, selectBank, chooseBank, bind, toggleSwiftCode, toggleForeignCode or
 * chooseAreaCode. The clickable views are also kept here, so unbind can clear the activity's
 * fields, remove every listener and drop the reference to the activity. Call unbind exactly once,
 * after the constructor.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class BindAliPayOrBankActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null, and a later unbind call
     * uses that to detect a repeated call.
     */
    private BindAliPayOrBankActivity target;

    /**
     * Holds the eight views that received click listeners, so unbind can remove the listeners. The
     * activity fields cannot be used for this: unbind nulls them first, and the area-code row has
     * no activity field at all.
     */
    private View viewForeignCodeClear;
    private View viewSelectBank;
    private View viewForeignCodeSwift;
    private View viewBind;
    private View viewPhoneAreaCode;
    private View viewBank;
    private View viewCountry;
    private View viewAliPay;

    /**
     * Uses the window's decor view as the root for the id lookups. The activity's content must
     * already be set, or every required lookup fails.
     */
    @UiThread
    public BindAliPayOrBankActivity_ViewBinding(BindAliPayOrBankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups go through ButterKnife's Utils, which throw IllegalStateException when an id is
     * missing or the view has the wrong type. The quoted description names the field or method in
     * that exception's message.
     */
    @UiThread
    public BindAliPayOrBankActivity_ViewBinding(final BindAliPayOrBankActivity target, View source) {
        this.target = target;

        View view;
        // The toolbar id comes from the picture library's R class, while every other id comes from
        // the app's R class.
        target.mToolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'mTxtTip'", TextView.class);
        target.mImgCountry = Utils.findRequiredViewAsType(source, R.id.img_country, "field 'mImgCountry'", ImageView.class);
        target.mTxtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'mTxtCountry'", TextView.class);
        // Each clickable view follows the same steps: find it, cast it into the activity field,
        // keep it in a local field for unbind, then attach a listener that holds the activity.
        view = Utils.findRequiredView(source, R.id.lyt_country, "field 'mLytCountry' and method 'selectCountry'");
        target.mLytCountry = Utils.castView(view, R.id.lyt_country, "field 'mLytCountry'", LinearLayout.class);
        viewCountry = view;
        view.setOnClickListener(new CountryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.lyt_alipay, "field 'mLytAlipay' and method 'selectAliPay'");
        target.mLytAlipay = Utils.castView(view, R.id.lyt_alipay, "field 'mLytAlipay'", LinearLayout.class);
        viewAliPay = view;
        view.setOnClickListener(new AliPayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.lyt_bank, "field 'mLytBank' and method 'selectBank'");
        target.mLytBank = Utils.castView(view, R.id.lyt_bank, "field 'mLytBank'", LinearLayout.class);
        viewBank = view;
        view.setOnClickListener(new BankClickListener(this, target));
        target.mEdtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.edt_alipay_account, "field 'mEdtAlipayAccount'", EditText.class);
        target.mEdtAlipayRealName = Utils.findRequiredViewAsType(source, R.id.edt_alipay_real_name, "field 'mEdtAlipayRealName'", EditText.class);
        target.mLytAlipayAccount = Utils.findRequiredViewAsType(source, R.id.lyt_alipay_account, "field 'mLytAlipayAccount'", LinearLayout.class);
        target.mEdtBankChineseUserName = Utils.findRequiredViewAsType(source, R.id.edt_bank_chinese_name_user, "field 'mEdtBankChineseUserName'", EditText.class);
        target.mEdtBankChineseCardNum = Utils.findRequiredViewAsType(source, R.id.edt_bank_chinese_card_num, "field 'mEdtBankChineseCardNum'", EditText.class);
        target.mTxtBankChineseName = Utils.findRequiredViewAsType(source, R.id.txt_bank_chinese_name, "field 'mTxtBankChineseName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lyt_select_bank, "field 'mLytSelectBank' and method 'chooseBank'");
        target.mLytSelectBank = Utils.castView(view, R.id.lyt_select_bank, "field 'mLytSelectBank'", LinearLayout.class);
        viewSelectBank = view;
        view.setOnClickListener(new ChooseBankClickListener(this, target));
        target.mEdtBankChineseIDCard = Utils.findRequiredViewAsType(source, R.id.edt_bank_chinese_id_card, "field 'mEdtBankChineseIDCard'", EditText.class);
        target.mLytChineseBank = Utils.findRequiredViewAsType(source, R.id.lyt_chinese_bank, "field 'mLytChineseBank'", LinearLayout.class);
        target.mLytPhone = Utils.findRequiredViewAsType(source, R.id.lyt_phone, "field 'mLytPhone'", LinearLayout.class);
        target.mEdtForeignBankNum = Utils.findRequiredViewAsType(source, R.id.edt_foreign_bank_num, "field 'mEdtForeignBankNum'", EditText.class);
        target.mEdtForeignUserName = Utils.findRequiredViewAsType(source, R.id.edt_foreign_user_name, "field 'mEdtForeignUserName'", EditText.class);
        target.mEdtForeignAddress = Utils.findRequiredViewAsType(source, R.id.edt_foreign_address, "field 'mEdtForeignAddress'", EditText.class);
        target.mEdtForeignOpenCode = Utils.findRequiredViewAsType(source, R.id.edt_foreign_open_code, "field 'mEdtForeignOpenCode'", EditText.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mLytForeignAccount = Utils.findRequiredViewAsType(source, R.id.lyt_foreign_account, "field 'mLytForeignAccount'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_bind, "field 'mTxtBind' and method 'bind'");
        target.mTxtBind = Utils.castView(view, R.id.txt_bind, "field 'mTxtBind'", TextView.class);
        viewBind = view;
        view.setOnClickListener(new BindClickListener(this, target));
        target.mTxtPhoneArea = Utils.findRequiredViewAsType(source, R.id.txt_phone_area, "field 'mTxtPhoneArea'", TextView.class);
        // The two foreign-code toggles are stored as plain View, so no type cast is done for them.
        view = Utils.findRequiredView(source, R.id.lyt_foreign_code_swift, "field 'mForeignCodeSwift' and method 'toggleSwiftCode'");
        target.mForeignCodeSwift = view;
        viewForeignCodeSwift = view;
        view.setOnClickListener(new SwiftCodeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.lyt_foreign_code_clear, "field 'mForeignCodeClear' and method 'toggleForeignCode'");
        target.mForeignCodeClear = view;
        viewForeignCodeClear = view;
        view.setOnClickListener(new ForeignCodeClickListener(this, target));
        // The area-code row only gets a listener. The activity has no field for it, so
        // viewPhoneAreaCode is the only reference to it that unbind can use.
        view = Utils.findRequiredView(source, R.id.lyt_phone_area_code, "method 'chooseAreaCode'");
        viewPhoneAreaCode = view;
        view.setOnClickListener(new AreaCodeClickListener(this, target));
    }

    /**
     * Must run on a binding that has not been unbound yet. A second call finds target null and
     * throws IllegalStateException instead of clearing anything twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        BindAliPayOrBankActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the other steps means a call that returns normally leaves the
        // binding marked as already unbound.
        this.target = null;

        // Clears every view field the constructor filled on the activity, so the activity holds no
        // references to these views after unbind.
        target.mToolbar = null;
        target.mTxtTip = null;
        target.mImgCountry = null;
        target.mTxtCountry = null;
        target.mLytCountry = null;
        target.mLytAlipay = null;
        target.mLytBank = null;
        target.mEdtAlipayAccount = null;
        target.mEdtAlipayRealName = null;
        target.mLytAlipayAccount = null;
        target.mEdtBankChineseUserName = null;
        target.mEdtBankChineseCardNum = null;
        target.mTxtBankChineseName = null;
        target.mLytSelectBank = null;
        target.mEdtBankChineseIDCard = null;
        target.mLytChineseBank = null;
        target.mLytPhone = null;
        target.mEdtForeignBankNum = null;
        target.mEdtForeignUserName = null;
        target.mEdtForeignAddress = null;
        target.mEdtForeignOpenCode = null;
        target.mEdtPhone = null;
        target.mLytForeignAccount = null;
        target.mTxtBind = null;
        target.mTxtPhoneArea = null;
        target.mForeignCodeSwift = null;
        target.mForeignCodeClear = null;

        // Each listener holds the activity. Setting the listeners to null breaks the link from the
        // view tree back to the activity, and clearing the local fields releases the views
        // themselves.
        viewCountry.setOnClickListener(null);
        viewCountry = null;
        viewAliPay.setOnClickListener(null);
        viewAliPay = null;
        viewBank.setOnClickListener(null);
        viewBank = null;
        viewSelectBank.setOnClickListener(null);
        viewSelectBank = null;
        viewBind.setOnClickListener(null);
        viewBind = null;
        viewForeignCodeSwift.setOnClickListener(null);
        viewForeignCodeSwift = null;
        viewForeignCodeClear.setOnClickListener(null);
        viewForeignCodeClear = null;
        viewPhoneAreaCode.setOnClickListener(null);
        viewPhoneAreaCode = null;
    }
}
