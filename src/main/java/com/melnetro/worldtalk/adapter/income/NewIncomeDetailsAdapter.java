/*
 * Binds a mixed list of per-transaction income rows (NewIncomeDetails) and per-day header rows
 * (NewIncomeDay), each item type mapped to its own layout. convert dispatches on the item type to
 * one bind method per row kind, and each casts the item to the data class that kind carries. The
 * mode field is state shared across binds: it chooses whether text rows and pink day totals show
 * diamond counts or dollar amounts, so setMode affects only rows bound after it is called. Text
 * and video rows also wire a swipe-to-delete menu whose visible delete control is reset on every
 * bind and whenever the menu closes.
 */
package com.melnetro.worldtalk.adapter.income;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.NewIncomeDay;
import com.melnetro.worldtalk.data.NewIncomeDetails;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.SwipeMenuLayout;

import app.util.ServerTimeUtils;
import app.util.DateUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewIncomeDetailsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * View-type keys given to addItemType; an item's getItemType must return one of these for its
     * row to get a layout and a binder.
     */
    public static final int TYPE_BLUE_TEXT = 1;
    public static final int TYPE_BLUE_AUDIO = 5;
    public static final int TYPE_BLUE_VIDEO = 2;
    public static final int TYPE_TODAY_BLUE = 3;
    public static final int TYPE_TODAY_PINK = 4;
    public static final int TYPE_EMOTION_POURING = 6;
    private Context context;
    /**
     * Display mode read by bindTextDetails and bindDayTotal; it starts as TYPE_BLUE_TEXT (1), and
     * only the value 2 switches text rows to dollar amounts.
     */
    private int mode;

    public NewIncomeDetailsAdapter(List<MultiItemEntity> items, Context context) {
        super(items);

        //普通行
        addItemType(TYPE_BLUE_TEXT, R.layout.item_income_details_blue_text);
        addItemType(TYPE_BLUE_AUDIO, R.layout.item_income_details_blue_audio);
        addItemType(TYPE_BLUE_VIDEO, R.layout.item_income_details_blue_video);
        addItemType(TYPE_EMOTION_POURING, R.layout.item_income_details_emotion_pouring);
        //特殊行
        addItemType(TYPE_TODAY_BLUE, R.layout.item_income_today_blue);
        addItemType(TYPE_TODAY_PINK, R.layout.item_income_today_pink);

        this.context = context;
        this.mode = TYPE_BLUE_TEXT;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {

        // Item types outside these six cases fall through with nothing bound, so the recycled row
        // keeps whatever an earlier bind left in it.
        switch (item.getItemType()) {
            case TYPE_BLUE_TEXT:
                bindTextDetails(item, helper);
                break;
            case TYPE_BLUE_VIDEO:
                bindVideoDetails(item, helper);
                break;
            case TYPE_TODAY_BLUE:
                bindDaySummary(item, helper);
                break;
            case TYPE_TODAY_PINK:
                bindDayTotal(item, helper);
                break;
            case TYPE_BLUE_AUDIO:
                bindAudioDetails(item, helper);
                break;
            case TYPE_EMOTION_POURING:
                bindEmotionPouring(item, helper);
                break;
        }
    }

    private void bindTextDetails(MultiItemEntity item, final BaseViewHolder helper) {

        NewIncomeDetails income = (NewIncomeDetails) item;

        ImageView imageView = helper.getView(R.id.image_avatar);

        Glide.with(context).load(income.headPortrait).transform(new CircleCrop()).into(imageView);

        helper.setText(R.id.text_name, income.name);
        // createTime is shown as hour, minute and second only; the calendar day comes from the day
        // header rows placed between entries.
        helper.setText(R.id.text_time, DateUtils.formatTime(income.createTime, "HH:mm:ss"));

        // In mode 2 the amount is usPrice with two decimals and a dollar sign, e.g. 1.5 becomes
        // "+1.50$" (the decimal mark follows the default locale); any other mode shows the integer
        // gift total with no sign.
        if (mode == 2) {
            helper.setImageResource(R.id.image_diamond, R.mipmap.ic_income_gift);
            helper.setText(R.id.text_diamond_num, String.format("+%.2f$", income.usPrice));
        } else {
            helper.setImageResource(R.id.image_diamond, R.mipmap.icon_income_details_pink_diamond);
            int giftTotal1 = income.getGiftTotal();
            helper.setText(R.id.text_diamond_num, String.valueOf(giftTotal1));
        }

        // Registered child clicks are passed to the adapter's item-child click listener, so avatar
        // taps and the confirmed delete tap are handled outside this class.
        helper.addOnClickListener(R.id.image_avatar);
        helper.addOnClickListener(R.id.txt_delete);
        // With BaseViewHolder, setGone(id, false) hides the view (GONE) and true shows it. Each
        // bind resets the pair to "icon shown, text hidden" so a recycled holder never opens with
        // a confirm state left over from another row.
        helper.setGone(R.id.txt_delete, false);
        helper.setGone(R.id.img_delete, true);
        helper.setOnClickListener(R.id.fyt_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while txt_delete is GONE, so a repeated tap never flips the pair
                // back. Only closing the swipe menu restores the state set at bind time.
                if (helper.getView(R.id.txt_delete).getVisibility() == View.GONE) {
                    helper.setGone(R.id.txt_delete, true);
                    helper.setGone(R.id.img_delete, false);
                }
            }
        });
        // Tapping the icon itself has the same effect as tapping its frame: the first tap swaps
        // the icon for the delete text, and only a tap on that text reaches the delete handler.
        helper.setOnClickListener(R.id.img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.getView(R.id.txt_delete).getVisibility() == View.GONE) {
                    helper.setGone(R.id.txt_delete, true);
                    helper.setGone(R.id.img_delete, false);
                }
            }
        });
        ((SwipeMenuLayout) helper.getView(R.id.swipe_menu_layout)).setOnStateChangeListener(new SwipeMenuLayout.onStateChangeListener() {
            @Override
            public void onChangeState(boolean isOpen) {
                if (!isOpen) {
                    helper.setGone(R.id.txt_delete, false);
                    helper.setGone(R.id.img_delete, true);
                }
            }
        });

    }

    private void bindAudioDetails(final MultiItemEntity item, final BaseViewHolder helper) {

        NewIncomeDetails income = (NewIncomeDetails) item;

        ImageView imageView = helper.getView(R.id.image_avatar);

        Glide.with(context).load(income.headPortrait).transform(new CircleCrop()).into(imageView);

        helper.setText(R.id.text_name, income.name);
        helper.setText(R.id.text_time, DateUtils.formatTime(income.createTime, "HH:mm:ss"));

        // videoTime is widened to long before formatting; here it is shown as a duration instead
        // of an amount.
        helper.setText(R.id.text_duration, ServerTimeUtils.formatDuration(income.videoTime * 1L));

        helper.addOnClickListener(R.id.image_avatar);
    }

    private void bindVideoDetails(MultiItemEntity item, BaseViewHolder helper) {
        NewIncomeDetails income = (NewIncomeDetails) item;

        ImageView imageView = helper.getView(R.id.image_avatar);

        Glide.with(context).load(income.headPortrait).transform(new CircleCrop()).into(imageView);

        helper.setText(R.id.text_name, income.name);
        helper.setText(R.id.text_time, DateUtils.formatTime(income.createTime, "HH:mm:ss"));

        helper.addOnClickListener(R.id.image_avatar);

        // Both amount views are hidden first because only the chatType 1 branch turns them back
        // on, and the holder may be recycled from a row where they were visible.
        helper.setGone(R.id.tv_money, false);
        helper.setGone(R.id.image_diamond, false);

        // chatType 1 shows a video call: the call price goes in tv_money, and the gift price goes
        // in text_diamond_num with a gift icon.
        if (income.chatType == 1) {

            helper.setGone(R.id.tv_money, true);
            helper.setGone(R.id.image_diamond, true);

            helper.setText(R.id.tv_money, String.format("+%.2f$", income.usPrice));
            helper.setText(R.id.text_duration, ServerTimeUtils.formatDuration(income.videoTime * 1L));
            helper.setImageResource(R.id.image_camera, R.mipmap.ic_chat_video_call_left);
            helper.setText(R.id.text_diamond_num, String.format("+%.2f$", income.giftUsPrice));
            helper.setImageResource(R.id.image_diamond, R.mipmap.ic_income_gift);

            // setVisible hides with INVISIBLE rather than GONE, so the gift slot keeps its space
            // even when giftUsPrice is 0 or less.
            if (income.giftUsPrice > 0) {
                helper.setVisible(R.id.text_diamond_num, true);
                helper.setVisible(R.id.image_diamond, true);
            } else {
                helper.setVisible(R.id.text_diamond_num, false);
                helper.setVisible(R.id.image_diamond, false);
            }

        } else if (income.chatType == 2) {
            helper.setGone(R.id.tv_money, false);
            helper.setText(R.id.text_duration, ServerTimeUtils.formatDuration(income.videoTime * 1L));
            helper.setImageResource(R.id.image_camera, R.mipmap.incom_details_audio);
            helper.setText(R.id.text_diamond_num, String.format("+%.2f$", income.usPrice));

            helper.setVisible(R.id.text_diamond_num, true);
            helper.setGone(R.id.image_diamond, false);

        } else {
            helper.setGone(R.id.tv_money, false);
            helper.setText(R.id.text_duration, String.valueOf(income.productNum));
            helper.setImageResource(R.id.image_camera, R.mipmap.income_emotion_pouring_flag);
            helper.setText(R.id.text_diamond_num, String.format("+%.2f$", income.usPrice));
            helper.setImageResource(R.id.image_diamond, R.mipmap.ic_income_emotion_pouring);

            if (income.usPrice > 0) {
                helper.setVisible(R.id.text_diamond_num, true);
                helper.setVisible(R.id.image_diamond, true);
            } else {
                helper.setVisible(R.id.text_diamond_num, false);
                helper.setVisible(R.id.image_diamond, false);
            }

        }


        // These delete controls are set up the same way as in bindTextDetails, except no click on
        // the avatar is taken here; the avatar was registered above.
        helper.setGone(R.id.txt_delete, false);
        helper.setGone(R.id.img_delete, true);
        helper.addOnClickListener(R.id.txt_delete);
        helper.setOnClickListener(R.id.fyt_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.getView(R.id.txt_delete).getVisibility() == View.GONE) {
                    helper.setGone(R.id.txt_delete, true);
                    helper.setGone(R.id.img_delete, false);
                }
            }
        });
        helper.setOnClickListener(R.id.img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.getView(R.id.txt_delete).getVisibility() == View.GONE) {
                    helper.setGone(R.id.txt_delete, true);
                    helper.setGone(R.id.img_delete, false);
                }
            }
        });
        ((SwipeMenuLayout) helper.getView(R.id.swipe_menu_layout)).setOnStateChangeListener(new SwipeMenuLayout.onStateChangeListener() {
            @Override
            public void onChangeState(boolean isOpen) {
                if (!isOpen) {
                    helper.setGone(R.id.txt_delete, false);
                    helper.setGone(R.id.img_delete, true);
                }
            }
        });
    }

    /**
     * 情绪宣泄收入行使用
     */
    private void bindEmotionPouring(MultiItemEntity item, BaseViewHolder helper) {
        NewIncomeDetails income = (NewIncomeDetails) item;

        ImageView imageView = helper.getView(R.id.image_avatar);

        Glide.with(context).load(income.headPortrait).transform(new CircleCrop()).into(imageView);

        helper.setText(R.id.text_name, income.name);
        helper.setText(R.id.text_time, DateUtils.formatTime(income.createTime, "HH:mm:ss"));


        // Positive totals get an explicit plus, e.g. 15 becomes "+15". Zero shows as "0", and a
        // negative value keeps its own minus sign from String.valueOf.
        int giftTotal = income.giftTotal;
        String diaTotal;
        if (giftTotal > 0) {
            diaTotal = "+" + income.giftTotal;
        } else {
            diaTotal = String.valueOf(giftTotal);
        }
        helper.setText(R.id.text_diamond_num, diaTotal);
        helper.setText(R.id.text_duration, ServerTimeUtils.formatDuration(income.videoTime * 1L));
        helper.addOnClickListener(R.id.image_avatar);
    }

    /**
     * 绑定每一天的收入总计
     */
    private void bindDayTotal(MultiItemEntity item, BaseViewHolder helper) {
        NewIncomeDay incomeDay = (NewIncomeDay) item;
        // everyday is compared as a string with the dates DateUtils produces, so it must use the
        // same format and must not be null; a match shows the localized "today" or "yesterday"
        // label, otherwise the raw string is shown.
        if (incomeDay.everyday.equals(DateUtils.currentDateString())) {
            helper.setText(R.id.text_date, R.string.today);
        } else if (incomeDay.everyday.equals(DateUtils.yesterdayDateString())) {
            helper.setText(R.id.text_date, R.string.yesterday);
        } else {
            helper.setText(R.id.text_date, incomeDay.everyday);
        }

        String text = "";
        // In the default mode the pink total always shows diaTotal; the chatType branches below
        // apply only in other modes.
        if (mode == TYPE_BLUE_TEXT) {
            text = context.getString(R.string.income_details_total_dia_pink, String.valueOf(incomeDay.diaTotal));
        } else {

            // chatTypes 1, 2 and 4 show totalUsPrice as a two-decimal dollar figure after the
            // all-income label; every other type shows the diamond total with the blue string.
            if (incomeDay.chatType == 2 || incomeDay.chatType == 4 || incomeDay.chatType == 1) {
                text = String.format("%s%.2f$", context.getString(R.string.all_income), incomeDay.totalUsPrice);

            } else if (incomeDay.chatType == 4) {
                text = String.format("%s%.2f$", context.getString(R.string.all_income), incomeDay.giftUsPrice);
            } else if (incomeDay.chatType == 3) {
                text = context.getString(R.string.income_details_total_dia_blue, String.valueOf(incomeDay.diaTotal));
            } else {
                text = context.getString(R.string.income_details_total_dia_blue, String.valueOf(incomeDay.diaTotal));
            }
        }
        helper.setText(R.id.text_diamond_num, text);
    }

    private void bindDaySummary(MultiItemEntity item, BaseViewHolder helper) {
        NewIncomeDay incomeDay = (NewIncomeDay) item;
        // The date label is chosen the same way as in bindDayTotal.
        if (incomeDay.everyday.equals(DateUtils.currentDateString())) {
            helper.setText(R.id.text_date, R.string.today);
        } else if (incomeDay.everyday.equals(DateUtils.yesterdayDateString())) {
            helper.setText(R.id.text_date, R.string.yesterday);
        } else {
            helper.setText(R.id.text_date, incomeDay.everyday);
        }


        String count = String.valueOf(incomeDay.productNum);

        String pulse = String.format("%.2f$", incomeDay.videoUsPrice);

        // The shorter of the two strings is padded so the message count and the income figure line
        // up in the two stacked text views. For example, count "12" and pulse "3.50$" differ by 3,
        // so count is padded. When both have the same length, the difference is 0 and pulse is
        // left unchanged.
        int abs = Math.abs(count.length() - pulse.length());

        if ((count.length() - pulse.length()) < 0) {
            count = padWithSpaces(count, abs);
        } else {
            pulse = padWithSpaces(pulse, abs);
        }

        // The colon added here is the full-width form, matching the Chinese-style label
        // punctuation.
        String msgCount = MyApp.getInstance().getResources().getString(R.string.msg_count) + "：";

        helper.setText(R.id.text_duration, String.valueOf(msgCount + count));

        helper.setText(R.id.text_diamond_num, context.getString(R.string.all_income) + pulse);
    }

    /**
     * Appends one space for the first step and two for each later one, so len 3 adds 5 spaces and
     * "12" becomes "12" plus five spaces. A len of 0 or less returns the string unchanged.
     */
    private String padWithSpaces(String string, int len) {
        StringBuilder sbString = new StringBuilder(string);
        for (int i = 0; i < len; i++) {
            if (i == 0) {
                sbString.append(" ");
            } else {
                sbString.append("  ");
            }
        }
        return sbString.toString();
    }
}
