/*
 * Epoxy calls bind with a holder whose views ViewHolder.bindView has already looked up. bind
 * copies the model's fields into those views and sets the click and switch listeners again. A
 * holder reused from another row therefore shows only this model's state. Rows built without the
 * subjects still render but publish nothing.
 */
package com.melnetro.worldtalk.ui.main.me;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.worldtalk.huawei.R;

import io.reactivex.subjects.PublishSubject;

/**
 * One row of the "me" and settings lists: icon, title, optional centre and right texts, unread
 * badge, arrow or switch. A click publishes the row index on mIntegerPublishSubject; the switch
 * publishes its state on mBooleanPublishSubject. MeOptionsItemModelBuilder is the generated
 * model with the setters.
 */
public abstract class MeOptionsItemModel extends EpoxyModelWithHolder<MeOptionsItemModel.ViewHolder> {

    /**
     * A resource id; 0 hides the icon entirely rather than showing an empty one.
     */
    int mImg;
    String mTxt;
    String mTxtRight;
    String mTxtCenter;
    /**
     * Text of the badge; null, empty or "0" hides it.
     */
    String mUnread;
    /**
     * The value published on a row click, independent of the row's adapter position.
     */
    int mIndex;
    /**
     * Defaults to true, and the arrow shows unless the row is a switch row.
     */
    boolean mImgRightVisible = true;
    boolean mSwitchBtnVisible;
    /**
     * The switch state; the listener writes the user's toggle back here so a later bind restores
     * it.
     */
    boolean mIsVoiceEnable;
    /**
     * The bound row's switch, so a controller can change it after binding.
     */
    SwitchButton mSwitchButton;
    PublishSubject<Integer> mIntegerPublishSubject;
    PublishSubject<Boolean> mBooleanPublishSubject;

    @Override
    public void bind(@NonNull ViewHolder holder) {
        super.bind(holder);
        if (mImg != 0) {
            holder.img.setVisibility(View.VISIBLE);
            holder.img.setImageResource(mImg);
        } else {
            holder.img.setVisibility(View.GONE);
        }
        holder.txt.setText(mTxt);
        holder.txtRight.setText(mTxtRight);
        holder.txtCenter.setText(mTxtCenter);
        holder.txtCenter.setVisibility(TextUtils.isEmpty(mTxtCenter) ? View.GONE : View.VISIBLE);
        // For example, "3" shows the badge while "" or "0" hides it; the text is still set on the
        // hidden view.
        boolean hasUnread = !TextUtils.isEmpty(mUnread) && !"0".equals(mUnread);
        holder.unread.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
        holder.unread.setText(mUnread);
        // The switch replaces the arrow on switch rows.
        holder.imgRight.setVisibility(mImgRightVisible && !mSwitchBtnVisible ? View.VISIBLE : View.GONE);
        holder.switchButton.setVisibility(mSwitchBtnVisible ? View.VISIBLE : View.GONE);
        // The previous listener is removed before setChecked so that restoring the stored state on
        // a reused holder does not publish a change.
        holder.switchButton.setOnCheckedChangeListener(null);
        holder.switchButton.setChecked(mIsVoiceEnable);
        holder.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mIsVoiceEnable = isChecked;
            if (mBooleanPublishSubject != null) {
                mBooleanPublishSubject.onNext(isChecked);
            }
        });
        // Points at the holder bound most recently, so it follows whichever view this model last
        // filled.
        mSwitchButton = holder.switchButton;
        holder.itemView.setOnClickListener(v -> {
            // A null subject makes the click a no-op rather than an error.
            if (mIntegerPublishSubject != null) {
                mIntegerPublishSubject.onNext(mIndex);
            }
        });
    }

    /**
     * Shows or hides the row, as EpoxyModel.show(boolean) does.
     */
    public void setShown(boolean shown) {
        show(shown);
    }

    public static class ViewHolder extends EpoxyHolder {
        View itemView;
        ImageView img;
        TextView txt;
        TextView txtCenter;
        TextView txtRight;
        TextView unread;
        ImageView imgRight;
        SwitchButton switchButton;

        public ViewHolder() {
        }

        public ViewHolder(ViewParent parent) {
            super(parent);
        }

        @Override
        protected void bindView(@NonNull View itemView) {
            // Runs once per holder; findViewById gives null for an id missing from the row layout,
            // and bind would then fail on that view.
            this.itemView = itemView;
            img = itemView.findViewById(R.id.img_me_item);
            txt = itemView.findViewById(R.id.txt_me_item);
            txtCenter = itemView.findViewById(R.id.txt_me_item_center);
            txtRight = itemView.findViewById(R.id.txt_me_item_right);
            unread = itemView.findViewById(R.id.txt_me_item_unread);
            imgRight = itemView.findViewById(R.id.img_me_item_right);
            switchButton = itemView.findViewById(R.id.switch_me_item);
        }
    }
}
