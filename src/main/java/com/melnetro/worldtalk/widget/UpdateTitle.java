package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.melnetro.worldtalk.data.VersionInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.utils.version.DownloadUtils;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

/**
 * Bar on the home page telling that a newer version exists. Hidden while there is none; a tap
 * asks whether to download the new package (UpdateTitleClickListener -> showUpdate).
 */
public class UpdateTitle extends AppCompatTextView {

    public UpdateTitle(Context context) {
        this(context, null);
    }

    public UpdateTitle(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UpdateTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    /** Shows the bar for info, or hides it when info is null. */
    public void setVersionInfo(VersionInfo info) {
        if (info == null || TextUtils.isEmpty(info.version)) {
            setVisibility(GONE);
            setOnClickListener(null);
            return;
        }
        setText(getContext().getString(R.string.update_title_new_version, info.version));
        setVisibility(VISIBLE);
        setOnClickListener(new UpdateTitleClickListener(this, info));
    }

    /** Asks to download the new version; confirming starts the download. */
    void showUpdate(VersionInfo info) {
        String message = TextUtils.isEmpty(info.content)
                ? getContext().getString(R.string.update_title_new_version, info.version) : info.content;
        new CommonDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.update_title_dialog_title))
                .setMessage(message)
                .setCancelButton(getContext().getString(R.string.update_title_later), android.app.Dialog::dismiss)
                .setConfirmButton(getContext().getString(R.string.update_title_now), dialog -> {
                    dialog.dismiss();
                    DownloadUtils.download(getContext(), info.downloadUrl);
                })
                .create()
                .show();
    }
}
