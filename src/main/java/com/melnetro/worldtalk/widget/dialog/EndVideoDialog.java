/*
 * Summary shown after a call ends, configured entirely by its Builder. The builder supplies video
 * or audio, whether a gift was received, a count and a duration. onCreate inflates and fills the
 * layout from the builder, then applies the cancel flag, so the builder must be attached before
 * the first show. The video flag picks the background image. The gift flag, together with the
 * video flag, decides which of the tip, diamond icon and count are visible. The formatted duration
 * is always shown.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.worldtalk.huawei.R;

import app.util.ServerTimeUtils;

public class EndVideoDialog extends Dialog {


    public static class Builder {
        Context context;

        boolean cancelable; //点击外面、返回按钮 是否取消
        /**
         * Passed unchanged to ServerTimeUtils.formatDuration.
         */
        long duration; //通话时长
        boolean showGift; //是否显示礼物
        int number; //礼物数量
        boolean isVideo;

        public Builder(Context context) {
            this.context = context;
        }


        public EndVideoDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        public EndVideoDialog.Builder setGift(boolean showGift) {
            this.showGift = showGift;
            return this;
        }

        public EndVideoDialog.Builder setVideo(boolean isVideo) {
            this.isVideo = isVideo;
            return this;
        }

        public EndVideoDialog.Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }


        public EndVideoDialog.Builder setNumber(int number) {
            this.number = number;
            return this;
        }

        public EndVideoDialog build() {
            EndVideoDialog dialog = new EndVideoDialog(this.context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    private TextView giftValueTipText;
    private TextView numText;
    private ImageView diamondImage;
    private TextView durationText;
    private TextView statusText;
    private Context context;
    private EndVideoDialog.Builder builder;


    public EndVideoDialog(@androidx.annotation.NonNull Context context) {
        // Uses a different style resource from the other dialogs here and sets no window width, so
        // its size comes from the style and layout.
        super(context, R.style.SelectEducationDialog);
    }


    private void applyBuilderSettings() {
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
    }

    private void initView() {
        context = getContext();
        View v = View.inflate(context, R.layout.dialog_end_video, null);
        setContentView(v);
        giftValueTipText = findViewById(R.id.text_gift_value_tip);
        numText = findViewById(R.id.text_num);
        diamondImage = findViewById(R.id.image_diamond);
        durationText = findViewById(R.id.text_duration);
        statusText = findViewById(R.id.tv_call_end_title);
        // Both branches show the same status string; only the background differs.
        if (builder.isVideo) {
            v.setBackgroundResource(R.mipmap.video_call_result_bg);
            statusText.setText(R.string.has_over);
        } else {
            v.setBackgroundResource(R.mipmap.audio_call_result_bg);
            statusText.setText(R.string.has_over);
        }
        // When a gift is shown, the tip is hidden and the diamond icon is shown with the count.
        // The count view's visibility is left as the layout sets it.
        if (builder.showGift) {
            giftValueTipText.setVisibility(View.GONE);
            diamondImage.setVisibility(View.VISIBLE);
            numText.setText(String.valueOf(builder.number));
            durationText.setText(ServerTimeUtils.formatDuration(builder.duration));
        } else {
            // No gift on a video call: the tip and count are shown and the icon is hidden. For
            // example, a number of 0 still displays "0".
            if (builder.isVideo) {
                giftValueTipText.setVisibility(View.VISIBLE);
                diamondImage.setVisibility(View.GONE);
                numText.setText(String.valueOf(builder.number));
                numText.setVisibility(View.VISIBLE);
                durationText.setText(ServerTimeUtils.formatDuration(builder.duration));
            } else {
                giftValueTipText.setVisibility(View.GONE);
                diamondImage.setVisibility(View.GONE);
                numText.setText(String.valueOf(builder.number));
                numText.setVisibility(View.GONE);
                durationText.setText(ServerTimeUtils.formatDuration(builder.duration));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        applyBuilderSettings();
    }

    public void setBuilder(EndVideoDialog.Builder builder) {
        this.builder = builder;
    }
}
