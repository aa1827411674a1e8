/*
 * Binds ChatSettingActivity's twelve view fields from a root view by resource id, and nulls them
 * again in unbind; no click listeners are installed. Each lookup throws if the id is missing under
 * the root or the view is not of the requested class, and the error names the field. unbind can
 * succeed only once, because a second call finds target already null and throws.
 */
package com.melnetro.worldtalk.ui.chat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class ChatSettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
     */
    private ChatSettingActivity target;

    @UiThread
    public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
        // The decor view is the lookup root, so call this after the content view is set, otherwise
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatSettingActivity_ViewBinding(ChatSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts to the given class. For example, if
        // ll_chat_setting_mark were not a LinearLayout, binding would fail here instead of at a
        // later use.
        target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_chat_setting, "field 'mToolbarView'", ToolbarView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_chat_setting_head, "field 'ivHead'", ImageView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_chat_setting_mark, "field 'tvMark'", TextView.class);
        target.tvTalkId = Utils.findRequiredViewAsType(source, R.id.tv_chat_setting_id, "field 'tvTalkId'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_chat_setting_name, "field 'tvName'", TextView.class);
        target.etMark = Utils.findRequiredViewAsType(source, R.id.et_chat_setting_mark, "field 'etMark'", EditText.class);
        target.tvMarkInput = Utils.findRequiredViewAsType(source, R.id.tv_chat_setting_mark_input, "field 'tvMarkInput'", TextView.class);
        target.llMark = Utils.findRequiredViewAsType(source, R.id.ll_chat_setting_mark, "field 'llMark'", LinearLayout.class);
        target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_chat_setting_report, "field 'llReport'", LinearLayout.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_chat_setting_detail, "field 'llDetail'", LinearLayout.class);
        target.btnFriend = Utils.findRequiredViewAsType(source, R.id.btn_chat_setting,
                "field 'btnFriend'", Button.class);
        target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_btn_blacklist, "field 'mSwitchButton'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is read and nulled before the fields are cleared, so the activity holds no bound
        // views after a successful unbind.
        ChatSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarView = null;
        target.ivHead = null;
        target.tvMark = null;
        target.tvTalkId = null;
        target.tvName = null;
        target.etMark = null;
        target.tvMarkInput = null;
        target.llMark = null;
        target.llReport = null;
        target.llDetail = null;
        target.btnFriend = null;
        target.mSwitchButton = null;
    }
}
