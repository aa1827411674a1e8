/*
 * Binds an income list in which each row is either a single order (an IncomeDetails item: text,
 * gift, audio or video) or a per-day summary (an IncomeDay item). convert dispatches on the item's
 * type code to one bind method, and that method casts the item to the model class it expects, so
 * an item's type code and its class must agree. The colorMode field is shared by bindText and the
 * two summary binders and picks the diamond icon or the total string. Order rows with a delete
 * control reset that control on every bind, because a recycled holder may still show the previous
 * row's state.
 */
package com.melnetro.worldtalk.adapter.income;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.melnetro.worldtalk.data.IncomeDay;
import com.melnetro.worldtalk.data.IncomeDetails;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.SwipeMenuLayout;

import app.util.DateUtils;
import app.util.ServerTimeUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IncomeDetailsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_AUDIO = 5;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_TODAY_BLUE = 3;
    public static final int TYPE_TODAY_BLUE_NO_DURING = 6;
    public static final int TYPE_TODAY_PINK = 4;
    public static final int TYPE_GIFT = 8;

    /**
     * Each type code is tied to the layout inflated for it; TYPE_GIFT reuses the text layout and
     * is bound by bindText, so that layout must provide every view id bindText touches.
     */
    public IncomeDetailsAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        /**
         * 面板类型, 1: 文字订单 2: 视频订单 3: 蓝色报表 4: 粉色报表
         */
        addItemType(TYPE_TEXT, R.layout.item_income_details_blue_text);
        addItemType(TYPE_GIFT, R.layout.item_income_details_blue_text);
        addItemType(TYPE_AUDIO, R.layout.item_income_details_blue_audio);
        addItemType(TYPE_VIDEO, R.layout.item_income_details_blue_video);
        addItemType(TYPE_TODAY_BLUE, R.layout.item_income_today_blue);
        addItemType(TYPE_TODAY_BLUE_NO_DURING, R.layout.item_income_today_blue_no_during);
        addItemType(TYPE_TODAY_PINK, R.layout.item_income_today_pink);
        this.context = context;
        // colorMode starts at 1. In bindText only 2 gives the blue icon, so 1 or any other value
        // gives pink; in the summary binders only 1 gives the pink string, so 2 or any other value
        // gives blue.
        colorMode = 1;
    }

    private int colorMode;
    private Context context;

    /**
     * Only stores the mode; rows already bound keep their colours until they are bound again.
     */
    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // An item whose type code matches no case is left without any data bound.
        switch (item.getItemType()) {
            case TYPE_TEXT:
            case TYPE_GIFT:
                bindText(item, helper);
                break;
            case TYPE_AUDIO:
                bindAudio(item, helper);
                break;
            case TYPE_VIDEO:
                bindVideo(item, helper);
                break;
            case TYPE_TODAY_BLUE:
                bindTodayBlue(item, helper);
                break;
            case TYPE_TODAY_BLUE_NO_DURING:
                bindTodayBlueNoDuring(item, helper);
                break;
            case TYPE_TODAY_PINK:
                bindTodayPink(item, helper);
                break;
        }
    }

    private void bindText(MultiItemEntity item, BaseViewHolder helper) {
        IncomeDetails data1 = (IncomeDetails) item;
        ImageView imageAvatar1 = helper.getView(R.id.image_avatar);
        Glide.with(context).load(data1.headPortrait).transform(new CircleCrop())
                .into(imageAvatar1);
        helper.setText(R.id.text_name, data1.name);
        helper.setText(R.id.text_time, DateUtils.formatTime(data1.createTime, "HH:mm:ss"));
        helper.setText(R.id.text_diamond_num, String.valueOf(data1.giftTotal));
        if (colorMode == 2) {
            helper.setImageResource(R.id.image_diamond, R.mipmap.icon_income_details_blue_diamond);
        } else {
            helper.setImageResource(R.id.image_diamond, R.mipmap.icon_income_details_pink_diamond);
        }
        // These ids are registered for the adapter's child-click callback, so taps on the avatar
        // or the delete text reach whoever listens on the adapter, not this class.
        helper.addOnClickListener(R.id.image_avatar);
        helper.addOnClickListener(R.id.txt_delete);
        // setGone(id, false) hides a view and setGone(id, true) shows it, so every bind starts
        // with the trash icon visible and the delete text hidden, even if the recycled holder had
        // the text revealed.
        helper.setGone(R.id.txt_delete, false);
        helper.setGone(R.id.img_delete, true);
        helper.setOnClickListener(R.id.fyt_delete, v -> {
            // Acts only while txt_delete is GONE, so taps after the text is showing change
            // nothing here.
            if (helper.getView(R.id.txt_delete).getVisibility() == View.GONE) {
                helper.setGone(R.id.txt_delete, true);
                helper.setGone(R.id.img_delete, false);
            }
        });
        // A tap on the icon itself does the same swap as a tap on its container, so either tap
        // turns the icon into the delete text.
        helper.setOnClickListener(R.id.img_delete, v -> {
            if (helper.getView(R.id.txt_delete).getVisibility() == View.GONE) {
                helper.setGone(R.id.txt_delete, true);
                helper.setGone(R.id.img_delete, false);
            }
        });
        // When the swipe menu closes, the icon comes back, so the next swipe always starts from
        // the icon rather than the revealed text.
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_menu_layout);
        swipeMenuLayout.setOnStateChangeListener(isOpen -> {
            if (!isOpen) {
                helper.setGone(R.id.txt_delete, false);
                helper.setGone(R.id.img_delete, true);
            }
        });
    }

    private void bindAudio(MultiItemEntity item, BaseViewHolder helper) {
        IncomeDetails data = (IncomeDetails) item;
        ImageView imageAvatar = helper.getView(R.id.image_avatar);
        Glide.with(context).load(data.headPortrait).transform(new CircleCrop())
                .into(imageAvatar);
        helper.setText(R.id.text_name, data.name);
        helper.setText(R.id.text_time, DateUtils.formatTime(data.createTime, "HH:mm:ss"));
        // videoTime is widened to long before formatting; the audio row shows only duration, with
        // no diamond count.
        helper.setText(R.id.text_duration, ServerTimeUtils.formatDuration(data.videoTime * 1L));
        helper.addOnClickListener(R.id.image_avatar);
    }

    private void bindVideo(MultiItemEntity item, BaseViewHolder helper) {
        IncomeDetails data2 = (IncomeDetails) item;
        ImageView imageAvatar2 = helper.getView(R.id.image_avatar);
        Glide.with(context).load(data2.headPortrait).transform(new CircleCrop())
                .into(imageAvatar2);
        helper.setText(R.id.text_name, data2.name);
        helper.setText(R.id.text_time, DateUtils.formatTime(data2.createTime, "HH:mm:ss"));
        helper.setText(R.id.text_diamond_num, String.valueOf(data2.giftTotal));
        helper.setText(R.id.text_duration, ServerTimeUtils.formatDuration(data2.videoTime * 1L));
        helper.addOnClickListener(R.id.image_avatar);
        // The order type overrides the icon and sometimes the duration text set just above. Types
        // 1 and 2 share the video icon; 3 shows the audio icon; 8 replaces the duration with the
        // literal "5"; any other type shows productNum in the duration slot, e.g. type 5 with
        // productNum 3 shows "3" beside the flag icon.
        if (data2.getOrderType() == 1) {
            helper.setImageResource(R.id.image_camera, R.mipmap.ic_chat_video_call_left);
        } else if (data2.getOrderType() == 2) {
            helper.setImageResource(R.id.image_camera, R.mipmap.ic_chat_video_call_left);
        } else if (data2.getOrderType() == 3) {
            helper.setImageResource(R.id.image_camera, R.mipmap.incom_details_audio);
        } else if (data2.getOrderType() == 8) {
            helper.setText(R.id.text_duration, "5");
            helper.setImageResource(R.id.image_camera, R.mipmap.incom_details_bd);
        } else {
            helper.setImageResource(R.id.image_camera, R.mipmap.income_emotion_pouring_flag);
            helper.setText(R.id.text_duration, String.valueOf(data2.productNum));
        }
        // Resets the delete control as in bindText, but the avatar/delete registrations here leave
        // img_delete to the local listener only, the same as in bindText.
        helper.setGone(R.id.txt_delete, false);
        helper.setGone(R.id.img_delete, true);
        helper.addOnClickListener(R.id.txt_delete);
        helper.setOnClickListener(R.id.fyt_delete, v -> {
            if (helper.getView(R.id.txt_delete).getVisibility() == View.GONE) {
                helper.setGone(R.id.txt_delete, true);
                helper.setGone(R.id.img_delete, false);
            }
        });
        helper.setOnClickListener(R.id.img_delete, v -> {
            if (helper.getView(R.id.txt_delete).getVisibility() == View.GONE) {
                helper.setGone(R.id.txt_delete, true);
                helper.setGone(R.id.img_delete, false);
            }
        });
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_menu_layout);
        swipeMenuLayout.setOnStateChangeListener(isOpen -> {
            if (!isOpen) {
                helper.setGone(R.id.txt_delete, false);
                helper.setGone(R.id.img_delete, true);
            }
        });
    }

    private void bindTodayBlue(MultiItemEntity item, BaseViewHolder helper) {
        IncomeDay data = (IncomeDay) item;
        // The date label compares everyday with DateUtils strings by equals, so it only reads
        // "today" or "yesterday" when everyday is in the same format; any other day shows the raw
        // string, and a null everyday throws before any text is set.
        if (data.everyday.equals(DateUtils.currentDateString())) {
            helper.setText(R.id.text_date, R.string.today);
        } else if (data.everyday.equals(DateUtils.yesterdayDateString())) {
            helper.setText(R.id.text_date, R.string.yesterday);
        } else {
            helper.setText(R.id.text_date, data.everyday);
        }
        // Both totals are placed into formatted string resources; this summary layout always shows
        // duration and diamonds together, with no colorMode check.
        helper.setText(R.id.text_duration, context.getString(R.string.income_details_total_video, ServerTimeUtils.formatDuration(data.videoTimeTotal * 1L)));
        helper.setText(R.id.text_diamond_num, context.getString(R.string.income_details_total_dia_blue, String.valueOf(data.diaTotal)));
    }

    private void bindTodayBlueNoDuring(MultiItemEntity item, BaseViewHolder helper) {
        IncomeDay data = (IncomeDay) item;
        if (data.everyday.equals(DateUtils.currentDateString())) {
            helper.setText(R.id.text_date, R.string.today);
        } else if (data.everyday.equals(DateUtils.yesterdayDateString())) {
            helper.setText(R.id.text_date, R.string.yesterday);
        } else {
            helper.setText(R.id.text_date, data.everyday);
        }
        String children;
        int chatType = data.chatType;
        // The summary line depends first on chatType, then on colorMode. chatType 2 shows
        // accumulated audio time, chatType 3 always uses the blue diamond string, and any other
        // chatType uses pink only when colorMode is 1. For example, chatType 1 with colorMode 2
        // and diaTotal 40 gives the blue string filled with "40".
        if (chatType == 2) {
            children = String.format("%s：%s", context.getString(R.string.audio_accumulation), ServerTimeUtils.formatDuration(data.videoTimeTotal * 1L));
        } else if (chatType == 3) {
            children = context.getString(R.string.income_details_total_dia_blue, String.valueOf(data.diaTotal));
        } else if (colorMode == 1) {
            children = context.getString(R.string.income_details_total_dia_pink, String.valueOf(data.diaTotal));
        } else {
            children = context.getString(R.string.income_details_total_dia_blue, String.valueOf(data.diaTotal));
        }
        helper.setText(R.id.text_diamond_num, children);
    }

    /**
     * Same label and summary rules as bindTodayBlueNoDuring; the pink look comes from the layout
     * registered for TYPE_TODAY_PINK, while the string choice still follows chatType and
     * colorMode.
     */
    private void bindTodayPink(MultiItemEntity item, BaseViewHolder helper) {
        IncomeDay data3 = (IncomeDay) item;
        if (data3.everyday.equals(DateUtils.currentDateString())) {
            helper.setText(R.id.text_date, R.string.today);
        } else if (data3.everyday.equals(DateUtils.yesterdayDateString())) {
            helper.setText(R.id.text_date, R.string.yesterday);
        } else {
            helper.setText(R.id.text_date, data3.everyday);
        }
        String children;
        int chatType = data3.chatType;
        // chatType 2 shows the audio time total even though this is a pink panel, and chatType 3
        // still picks the blue diamond string.
        if (chatType == 2) {
            children = String.format("%s：%s", context.getString(R.string.audio_accumulation), ServerTimeUtils.formatDuration(data3.videoTimeTotal * 1L));
        } else if (chatType == 3) {
            children = context.getString(R.string.income_details_total_dia_blue, String.valueOf(data3.diaTotal));
        } else if (colorMode == 1) {
            children = context.getString(R.string.income_details_total_dia_pink, String.valueOf(data3.diaTotal));
        } else {
            children = context.getString(R.string.income_details_total_dia_blue, String.valueOf(data3.diaTotal));
        }
        helper.setText(R.id.text_diamond_num, children);
    }
}
