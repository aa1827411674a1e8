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
import e.e.a.a.a.c.c_2;
import e.e.a.a.a.d_2;
import e.e.a.a.a.q_2;

import java.util.List;

public class IncomeDetailsAdapter2 extends d_2<c_2, q_2> {


    /**
     * The values are not in layout order, and 5 sits between 1 and 2. Items must report exactly
     * these numbers.
     */
    public static final int TYPE_BLUE_TEXT = 1;
    public static final int TYPE_BLUE_AUDIO = 5;
    public static final int TYPE_BLUE_VIDEO = 2;
    public static final int TYPE_TODAY_BLUE = 3;
    public static final int TYPE_TODAY_PINK = 4;
    public static final int TYPE_EMOTION_POURING = 6;
    private Context context;
    private int mode;

    public IncomeDetailsAdapter2(List<c_2> items, Context context) {
        super(items);

        //普通行
        b(TYPE_BLUE_TEXT, R.layout.item_income_details_blue_text);
        b(TYPE_BLUE_AUDIO, R.layout.item_income_details_blue_audio);
        b(TYPE_BLUE_VIDEO, R.layout.item_income_details_blue_video);
        b(TYPE_EMOTION_POURING, R.layout.item_income_details_emotion_pouring);
        //特殊行
        b(TYPE_TODAY_BLUE, R.layout.item_income_today_blue);
        b(TYPE_TODAY_PINK, R.layout.item_income_today_pink);

        this.context = context;
        this.mode = TYPE_BLUE_TEXT;
    }

    /**
     * Changes only affect rows bound after the call.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void a(final q_2 helper, final c_2 item) {

        // The cases must match the TYPE_* values the items report. An unmatched type has no
        // default branch and binds nothing.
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

    private void bindTextDetails(c_2 item, final q_2 helper) {

        // Rows of the detail types must be NewIncomeDetails, and the day types must be
        // NewIncomeDay. Any other item type throws ClassCastException on the cast.
        NewIncomeDetails income = (NewIncomeDetails) item;

        ImageView imageView = helper.a(R.id.image_avatar);

        Glide.with(context).load(income.headPortrait).transform(new CircleCrop()).into(imageView);

        helper.a(R.id.text_name, income.name);
        helper.a(R.id.text_time, DateUtils.formatTime(income.createTime, "HH:mm:ss"));

        // Mode 2 shows the US price with the gift icon. Every other mode, including the default
        // TYPE_BLUE_TEXT, shows the integer gift total with the pink diamond icon.
        if (mode == 2) {
            helper.c(R.id.image_diamond, R.mipmap.ic_income_gift);
            // %.2f rounds to two decimals in the default locale, e.g. 3.5 gives "+3.50$". Some
            // locales print a comma as the separator.
            helper.a(R.id.text_diamond_num, String.format("+%.2f$", income.usPrice));
        } else {
            helper.c(R.id.image_diamond, R.mipmap.icon_income_details_pink_diamond);
            int giftTotal1 = income.getGiftTotal();
            helper.a(R.id.text_diamond_num, String.valueOf(giftTotal1));
        }

        helper.a(new int[]{R.id.image_avatar});
        helper.a(new int[]{R.id.txt_delete});
        helper.d(R.id.txt_delete, false);
        helper.d(R.id.img_delete, true);
        helper.a(R.id.fyt_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while txt_delete is INVISIBLE, so a repeated tap never flips the pair
                // back. Only closing the swipe menu restores the state set at bind time.
                if (helper.a(R.id.txt_delete).getVisibility() == View.INVISIBLE) {
                    helper.d(R.id.txt_delete, true);
                    helper.d(R.id.img_delete, false);
                }
            }
        });
        helper.a(R.id.img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.a(R.id.txt_delete).getVisibility() == View.INVISIBLE) {
                    helper.d(R.id.txt_delete, true);
                    helper.d(R.id.img_delete, false);
                }
            }
        });
        ((SwipeMenuLayout) helper.a(R.id.swipe_menu_layout)).setOnStateChangeListener(new SwipeMenuLayout.onStateChangeListener() {
            @Override
            public void onChangeState(boolean isOpen) {
                // Closing the swipe menu makes the same txt_delete/img_delete calls as bind time,
                // so a reopened menu starts from the same state.
                if (!isOpen) {
                    helper.d(R.id.txt_delete, false);
                    helper.d(R.id.img_delete, true);
                }
            }
        });

    }

    private void bindAudioDetails(final c_2 item, final q_2 helper) {

        NewIncomeDetails income = (NewIncomeDetails) item;

        ImageView imageView = helper.a(R.id.image_avatar);

        Glide.with(context).load(income.headPortrait).transform(new CircleCrop()).into(imageView);

        helper.a(R.id.text_name, income.name);
        helper.a(R.id.text_time, DateUtils.formatTime(income.createTime, "HH:mm:ss"));

        helper.a(R.id.text_duration, ServerTimeUtils.formatDuration(income.videoTime * 1L));

        helper.a(new int[]{R.id.image_avatar});
    }

    private void bindVideoDetails(c_2 item, q_2 helper) {
        NewIncomeDetails income = (NewIncomeDetails) item;

        ImageView imageView = helper.a(R.id.image_avatar);

        Glide.with(context).load(income.headPortrait).transform(new CircleCrop()).into(imageView);

        helper.a(R.id.text_name, income.name);
        helper.a(R.id.text_time, DateUtils.formatTime(income.createTime, "HH:mm:ss"));

        helper.a(new int[]{R.id.image_avatar});

        // Both views get the same call before branching, so each chatType branch starts from one
        // known state. Branches 1 and 3 then choose their own state.
        helper.d(R.id.tv_money, false);
        helper.d(R.id.image_diamond, false);

        // chatType 1 shows duration, money and an optional gift. chatType 2 shows duration and
        // price. Every other value shows productNum in the duration slot.
        if (income.chatType == 1) {

            helper.d(R.id.tv_money, true);
            helper.d(R.id.image_diamond, true);

            helper.a(R.id.tv_money, String.format("+%.2f$", income.usPrice));
            helper.a(R.id.text_duration, ServerTimeUtils.formatDuration(income.videoTime * 1L));
            helper.c(R.id.image_camera, R.mipmap.ic_chat_video_call_left);
            helper.a(R.id.text_diamond_num, String.format("+%.2f$", income.giftUsPrice));
            helper.c(R.id.image_diamond, R.mipmap.ic_income_gift);

            // A zero or negative gift amount takes the false branch for both the amount text and
            // its icon.
            if (income.giftUsPrice > 0) {
                helper.c(R.id.text_diamond_num, true);
                helper.c(R.id.image_diamond, true);
            } else {
                helper.c(R.id.text_diamond_num, false);
                helper.c(R.id.image_diamond, false);
            }

        } else if (income.chatType == 2) {
            helper.d(R.id.tv_money, false);
            helper.a(R.id.text_duration, ServerTimeUtils.formatDuration(income.videoTime * 1L));
            helper.c(R.id.image_camera, R.mipmap.incom_details_audio);
            helper.a(R.id.text_diamond_num, String.format("+%.2f$", income.usPrice));

            helper.c(R.id.text_diamond_num, true);
            helper.d(R.id.image_diamond, false);

        } else {
            helper.d(R.id.tv_money, false);
            helper.a(R.id.text_duration, String.valueOf(income.productNum));
            helper.c(R.id.image_camera, R.mipmap.income_emotion_pouring_flag);
            helper.a(R.id.text_diamond_num, String.format("+%.2f$", income.usPrice));
            helper.c(R.id.image_diamond, R.mipmap.ic_income_emotion_pouring);

            // Same rule as the gift amount in the video branch, keyed on usPrice instead.
            if (income.usPrice > 0) {
                helper.c(R.id.text_diamond_num, true);
                helper.c(R.id.image_diamond, true);
            } else {
                helper.c(R.id.text_diamond_num, false);
                helper.c(R.id.image_diamond, false);
            }

        }


        helper.d(R.id.txt_delete, false);
        helper.d(R.id.img_delete, true);
        helper.a(new int[]{R.id.txt_delete});
        helper.a(R.id.fyt_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.a(R.id.txt_delete).getVisibility() == View.INVISIBLE) {
                    helper.d(R.id.txt_delete, true);
                    helper.d(R.id.img_delete, false);
                }
            }
        });
        helper.a(R.id.img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.a(R.id.txt_delete).getVisibility() == View.INVISIBLE) {
                    helper.d(R.id.txt_delete, true);
                    helper.d(R.id.img_delete, false);
                }
            }
        });
        ((SwipeMenuLayout) helper.a(R.id.swipe_menu_layout)).setOnStateChangeListener(new SwipeMenuLayout.onStateChangeListener() {
            @Override
            public void onChangeState(boolean isOpen) {
                if (!isOpen) {
                    helper.d(R.id.txt_delete, false);
                    helper.d(R.id.img_delete, true);
                }
            }
        });
    }

    /**
     * 情绪宣泄收入行使用
     */
    private void bindEmotionPouring(c_2 item, q_2 helper) {
        NewIncomeDetails income = (NewIncomeDetails) item;

        ImageView imageView = helper.a(R.id.image_avatar);

        Glide.with(context).load(income.headPortrait).transform(new CircleCrop()).into(imageView);

        helper.a(R.id.text_name, income.name);
        helper.a(R.id.text_time, DateUtils.formatTime(income.createTime, "HH:mm:ss"));


        int giftTotal = income.giftTotal;
        String diaTotal;
        // Only positive totals get a "+" prefix. Example: 5 gives "+5", 0 gives "0", and -3 keeps
        // its own sign as "-3".
        if (giftTotal > 0) {
            diaTotal = "+" + income.giftTotal;
        } else {
            diaTotal = String.valueOf(giftTotal);
        }
        helper.a(R.id.text_diamond_num, diaTotal);
        helper.a(R.id.text_duration, ServerTimeUtils.formatDuration(income.videoTime * 1L));
        helper.a(new int[]{R.id.image_avatar});
    }

    /**
     * 绑定每一天的收入总计
     */
    private void bindDayTotal(c_2 item, q_2 helper) {
        NewIncomeDay incomeDay = (NewIncomeDay) item;
        // everyday must be non-null, since equals is called on it. Dates other than today or
        // yesterday are shown as the raw string.
        if (incomeDay.everyday.equals(DateUtils.currentDateString())) {
            helper.f(R.id.text_date, R.string.today);
        } else if (incomeDay.everyday.equals(DateUtils.yesterdayDateString())) {
            helper.f(R.id.text_date, R.string.yesterday);
        } else {
            helper.a(R.id.text_date, incomeDay.everyday);
        }

        String text = "";
        // Mode TYPE_BLUE_TEXT, the default from the constructor, always shows the pink diamond
        // total and ignores chatType.
        if (mode == TYPE_BLUE_TEXT) {
            text = context.getString(R.string.income_details_total_dia_pink, String.valueOf(incomeDay.diaTotal));
        } else {

            // Any of chatType 1, 2 or 4 is caught here and shows the day's totalUsPrice. Type 3
            // and every other value fall through to the blue diamond total.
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
        helper.a(R.id.text_diamond_num, text);
    }

    private void bindDaySummary(c_2 item, q_2 helper) {
        NewIncomeDay incomeDay = (NewIncomeDay) item;
        if (incomeDay.everyday.equals(DateUtils.currentDateString())) {
            helper.f(R.id.text_date, R.string.today);
        } else if (incomeDay.everyday.equals(DateUtils.yesterdayDateString())) {
            helper.f(R.id.text_date, R.string.yesterday);
        } else {
            helper.a(R.id.text_date, incomeDay.everyday);
        }


        String count = String.valueOf(incomeDay.productNum);

        String pulse = String.format("%.2f$", incomeDay.videoUsPrice);

        // When both strings are the same length, abs is 0 and the else branch pads pulse with
        // nothing.
        int abs = Math.abs(count.length() - pulse.length());

        if ((count.length() - pulse.length()) < 0) {
            count = padWithSpaces(count, abs);
        } else {
            pulse = padWithSpaces(pulse, abs);
        }

        // Read from the application's resources rather than the adapter's context, then a
        // full-width colon is appended.
        String msgCount = MyApp.getInstance().getResources().getString(R.string.msg_count) + "：";

        helper.a(R.id.text_duration, String.valueOf(msgCount + count));

        helper.a(R.id.text_diamond_num, context.getString(R.string.all_income) + pulse);
    }

    /**
     * Pads by one space first and two spaces for each further step, so widths only roughly line
     * up. Example: count "12" against pulse "3.50$" gives a difference of 3, so count becomes "12"
     * plus 5 spaces. A len of 0 returns the string unchanged.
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
