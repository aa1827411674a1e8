/*
 * Shows a task dialog at 85% of screen width with a title, detail text and an optional sure
 * button. setContent and setSureVisible can be called before or after the dialog is shown: they
 * store the values every time, and initView applies the stored values once the views exist. The
 * sure button runs dismissListener and then the OnClickLisenter callback, while the close icon
 * only dismisses. Builder supplies just the cancelable flag, read in setListeners, so a dialog
 * must come from Builder.create or have setBuilder called before it is shown.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.huawei.R;

public class LuckDayTaskDialog extends Dialog {

    private TextView titleView;
    private TextView detailView;
    private TextView sureView;
    private String title, detail;
    private boolean sureVisible = false;
    private Builder builder;
    private Context context;
    private ImageView closeView;

    /**
     * Optional; when null, the sure button only runs dismissListener.
     */
    private OnClickLisenter clickListener = null;

    public LuckDayTaskDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }


    private void initView() {
        context = getContext();
        setContentView(View.inflate(context, R.layout.dialog_layout_luck_day_task, null));
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // E.g. a 1080 px screen gives (int) 918.0 = 918 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85F);
        window.setAttributes(params);

        closeView = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        detailView = findViewById(R.id.tv_detail1);
        sureView = findViewById(R.id.tv_sure);
        View.OnClickListener dismissListener = new DialogDismissListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(view -> {
            dismissListener.onClick(view);
            if (clickListener != null) {
                clickListener.onClick();
            }
        });
        // Applies values stored before onCreate; without these calls, earlier setContent and
        // setSureVisible calls would never reach the views.
        setContent(title, detail);
        setSureVisible(sureVisible);
    }

    public void setClickListener(OnClickLisenter clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setListeners();
    }

    private void setListeners() {
        // The same flag governs back presses and outside touches; it stays false unless
        // Builder.setCancelable(true) is called.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        // Unlike the sure button, the close icon does not notify clickListener.
        closeView.setOnClickListener(view -> dismiss());
    }

    public void setContent(String title, String detail) {
        this.title = title;
        this.detail = detail;
        // Views are not created before onCreate; the values are applied then
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        detailView.setText(detail);

    }

    public void setSureVisible(boolean show) {
        this.sureVisible = show;
        if (sureView == null) {
            return;
        }
        if (show) {
            sureView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            sureView.setVisibility(View.GONE);
        }
    }

    public static class Builder {
        Context context;

        boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LuckDayTaskDialog create() {
            LuckDayTaskDialog dialog = new LuckDayTaskDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public interface OnClickLisenter{
        void onClick();
    }

}
