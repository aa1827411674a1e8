/*
 * Shows translation recharge price options in a RecyclerView and tracks which one the user has
 * picked. The constructor chooses a default row and sets the static renewEnabled flag. That flag
 * is read by onCreateViewHolder to choose the renew layout and by each ViewHolder to look up
 * layout_renew, so the adapter must be constructed before any holder is created. onBindViewHolder
 * fills the price, old price, offer badge and duration text, then paints the selected or
 * unselected state. A row click stores the new selection and rebinds every row, and
 * getSelectedInfo returns the chosen item.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.translate;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.DensityUtils;
import app.util.LanguageUtils;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.huawei.R;

import w.huaweipay.HuaweiPayProvider;

import java.util.List;

public class MineTranslateAdapter extends RecyclerView.Adapter<MineTranslateAdapter.ViewHolder> {

    /**
     * Obtained from the pay provider singleton in the constructor; only its availability feeds
     * into renewEnabled.
     */
    private HuaweiPayProvider payHelper;
    /**
     * Static, so every adapter instance shares it and each constructor call overwrites it. A
     * ViewHolder reads it when created, and layoutRenew is looked up, and so is non-null, only
     * while it is true.
     */
    private static boolean renewEnabled;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_price)
        TextView mTextPrice;
        @BindView(R.id.text_price_pre)
        TextView mTextPricePre;
        @BindView(R.id.text_duration)
        TextView mTextDuration;
        @BindView(R.id.text_offer)
        TextView mTextOffer;
        /**
         * Set only when renewEnabled was true at holder construction; the bind code touches it
         * only under the same flag.
         */
        LinearLayout layoutRenew;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (renewEnabled) {
                layoutRenew = itemView.findViewById(R.id.layout_renew);
            }
        }
    }

    private List<RechargeSortInfo> items;
    /**
     * Index of the highlighted row, compared with the bind position to choose the styling; stays 0
     * for an empty list.
     */
    private int selectedPosition;
    /**
     * Item at selectedPosition, kept in step by the constructor and the row click listener; null
     * while the list is empty.
     */
    private RechargeSortInfo selectedInfo;

    public MineTranslateAdapter(List<RechargeSortInfo> data) {
        this.items = data;
        // The list must not be null, because size() is called on it here first. An empty list
        // leaves selectedInfo null.
        if (items.size() > 0) {
            // The second entry starts selected, or the first when it is the only one.
            selectedPosition = items.size() > 1 ? 1 : 0;
            selectedInfo = items.get(selectedPosition);
        }
		payHelper = HuaweiPayProvider.getInstance(MyApp.getInstance());
        // Renewal mode needs the pay service, a Chinese locale and more than two items. For
        // example, three items on a Chinese-locale device with the service available give true.
        renewEnabled = payHelper.isAvailable() && LanguageUtils.isChineseLocale() && items != null && items.size() > 2;
    }

    public List<RechargeSortInfo> getItems() {
        return items;
    }

    public RechargeSortInfo getSelectedInfo() {
        return selectedInfo;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int resource = R.layout.item_translate_recharge_sort;
        // The renew layout is chosen under the same conditions the constructor already folded into
        // renewEnabled.
        if (items != null && items.size() > 2 && renewEnabled) {
            resource = R.layout.item_translate_recharge_sort2_renew;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RechargeSortInfo item = items.get(position);
        // The numeric part of the price is drawn at 26sp; see setPriceText.
        setPriceText(item, 26, 0, holder.mTextPrice);
        // Offer badge by position: row 0 is hidden with INVISIBLE so it keeps its space. Row 1
        // gets one of two offer strings depending on whether the list has two or three items, and
        // row 2 gets a third string.
        switch (position) {
            case 0:
                holder.mTextOffer.setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.mTextOffer.setVisibility(View.VISIBLE);
                if (items.size() == 2) {
                    holder.mTextOffer.setText(R.string.mine_translate_special_offer);
                } else if (items.size() == 3) {
                    holder.mTextOffer.setText(R.string.mine_translate_special_offer2);
                }
                break;
            case 2:
                holder.mTextOffer.setVisibility(View.VISIBLE);
                holder.mTextOffer.setText(R.string.mine_translate_special_offer3);
                break;
        }
        int number;
        // The duration label comes from item.number in days, where 0 means no limit. For example,
        // 30 shows dialog_vip_month_one in renewal mode but mine_translate_day formatted with 30
        // in the other branch.
        if (renewEnabled) {
            number = item.number;
            if (number == 0) {
                holder.mTextDuration.setText(R.string.mine_translate_forever_renew);
            } else {
                switch (number) {
                    case 7:
                        holder.mTextDuration.setText(MyApp.getInstance().getString(R.string.mine_translate_day_renew, item.number));
                        break;
                    case 30:
                        holder.mTextDuration.setText(R.string.dialog_vip_month_one);
                        break;
                    case 90:
                        holder.mTextDuration.setText(R.string.dialog_vip_month_three);
                        break;
                    case 365:
                        holder.mTextDuration.setText(R.string.mine_translate_year_renew);
                        break;
                }
            }
        } else {
            number = item.number;
            if (number == 0) {
                holder.mTextDuration.setText(R.string.mine_translate_forever);
            } else {
                switch (number) {
                    case 7:
                    case 30:
                    case 90:
                        holder.mTextDuration.setText(MyApp.getInstance().getString(R.string.mine_translate_day, item.number));
                        break;
                    case 365:
                        holder.mTextDuration.setText(R.string.mine_translate_year);
                        break;
                }
            }
        }
        boolean isZh = renewEnabled;
        // Both price strings are parsed as floats, so "68" and "68.0" count as equal and hide the
        // old price. Each string must parse, or Float.valueOf throws.
        if (Float.valueOf(item.getPrePrice()).floatValue() == Float.valueOf(item.getPrice()).floatValue()) {
            holder.mTextPricePre.setVisibility(View.INVISIBLE);
        } else {
            holder.mTextPricePre.setVisibility(View.VISIBLE);
            holder.mTextPricePre.setText(String.format("¥%s", item.getPrePrice()));
            holder.mTextPricePre.getPaint().setAntiAlias(true);
            // Strike-through is OR'd into the existing paint flags so that the other flags stay
            // set.
            holder.mTextPricePre.getPaint().setFlags(holder.mTextPricePre.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Each property set in one branch is reset in the other. RecyclerView reuses holders, so a
        // recycled row would otherwise keep the previous row's styling.
        if (position == selectedPosition) {
            holder.itemView.setSelected(true);
            holder.mTextPrice.setSelected(true);
            holder.mTextPricePre.setSelected(true);
            holder.mTextDuration.setSelected(true);
            if (renewEnabled) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.layoutRenew.getLayoutParams();
                // A selected renew row gets a 3dp inset on the left, right and bottom; the
                // unselected branch sets these back to 0.
                int margin = DensityUtils.dpToPx(MyApp.getInstance(), 3.0F);
                params.leftMargin = margin;
                params.rightMargin = margin;
                params.bottomMargin = margin;
                holder.layoutRenew.setLayoutParams(params);
                number = item.number;
            }
            holder.mTextOffer.setBackgroundResource(R.drawable.bg_vip_disconts);
            holder.mTextOffer.setTextColor(Color.parseColor("#FFFFFF"));
            holder.mTextPrice.setTextColor(Color.parseColor("#09C2AF"));
        } else {
            holder.itemView.setSelected(false);
            holder.mTextPrice.setSelected(false);
            holder.mTextPricePre.setSelected(false);
            holder.mTextDuration.setSelected(false);
            holder.mTextOffer.setBackgroundResource(R.drawable.bg_vip_disconts_1);
            holder.mTextPrice.setTextColor(ContextCompat.getColor(holder.mTextPrice.getContext(), R.color.text_dark));
            holder.mTextOffer.setTextColor(ContextCompat.getColor(holder.mTextOffer.getContext(), R.color.text_tab_nomal));
            if (renewEnabled) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.layoutRenew.getLayoutParams();
                params.leftMargin = 0;
                params.rightMargin = 0;
                params.bottomMargin = 0;
                holder.layoutRenew.setLayoutParams(params);
                // Clears any drawable and click listener on the duration text of unselected renew
                // rows.
                holder.mTextDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.mTextDuration.setOnClickListener(null);
            }
        }
        // The lambda captures the bind-time position. notifyDataSetChanged rebinds all rows, so
        // both the old and the new selected rows repaint. Clicking the row that is already
        // selected does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (position != selectedPosition) {
                selectedPosition = position;
                selectedInfo = items.get(selectedPosition);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds "¥" plus the price and applies a bold, absolute-size span to the price part only, so
     * the currency sign keeps the view's own size. For price "68" the text is "¥68", start is 1
     * and the spans cover indexes 1 to 3. The size is in sp and is converted to pixels.
     */
    private void setPriceText(RechargeSortInfo info, int size, int offset, TextView tv) {
        String price = info.getPrice();
        String text = "¥" + price;
        SpannableString sp = new SpannableString(text);
        int start = text.indexOf(price);
        int fontSize = DensityUtils.spToPx(tv.getContext(), size);
        sp.setSpan(new AbsoluteSizeSpan(fontSize, false), start, start + price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), start, start + price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
    }
}
