/*
 * Subclasses add rows in their constructor with addOption and finish with addCancel; rows stack in
 * one vertical LinearLayout in call order. The window is made full width and content height,
 * pinned to the bottom over a transparent background. An option row dismisses the sheet and then
 * hands its own captured value to the subclass's onOption; the cancel row calls cancel, so
 * onOption never sees it.
 */
package app.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.melnetro.worldtalk.huawei.R;

/**
 * Bottom sheet listing a few options and a cancel row. A tap on an option dismisses the sheet and
 * passes the option's value to onOption.
 */
abstract class OptionSheetDialog extends Dialog {

    private final LinearLayout container;

    OptionSheetDialog(Context context) {
        super(context);
        // requestWindowFeature must run before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        setContentView(container);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Adds a row; tapping it reports value. */
    final TextView addOption(@StringRes int label, int value) {
        TextView row = createRow(label);
        row.setOnClickListener(v -> {
            dismiss();
            onOption(value);
        });
        container.addView(row);
        return row;
    }

    /** Adds the last row, which only closes the sheet. */
    final TextView addCancel() {
        View gap = new View(getContext());
        gap.setBackgroundColor(0xFFF5F5F9);
        container.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (8 * getContext().getResources().getDisplayMetrics().density)));
        TextView row = createRow(R.string.option_sheet_cancel);
        // cancel, unlike dismiss, also fires any OnCancelListener set on the dialog before closing
        // it.
        row.setOnClickListener(v -> cancel());
        container.addView(row);
        return row;
    }

    private TextView createRow(@StringRes int label) {
        TextView row = new TextView(getContext());
        row.setText(label);
        row.setTextSize(16);
        row.setTextColor(0xFF222222);
        row.setGravity(Gravity.CENTER);
        // Sizes are in dp scaled by screen density: at density 3.0 a row is 52 × 3 = 156 px, and
        // the gap above cancel is 8 × 3 = 24 px.
        int height = (int) (52 * getContext().getResources().getDisplayMetrics().density);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    abstract void onOption(int value);
}
