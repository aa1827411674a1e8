/*
 * Shows a dialog for buying diamonds: a three-column grid of recharge products, the current
 * blue-diamond balance, the selected product's price and a help line with a tappable service link.
 * Builder collects the product list, wallet info, cancelable flag and buy callback, and create()
 * attaches it to the dialog. onCreate builds the views before wiring listeners, because the
 * listeners depend on those views. The first product starts selected, each product click reported
 * by the adapter updates the price text, and Buy Now passes the adapter's selected item to the
 * callback.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeSortAdapter;

import app.util.DensityUtils;

import java.util.List;

public class BuyPinkDiamondDialog2 extends Dialog {
    Context context;

    /**
     * Attached by create(); onCreate reads it throughout, so it must be set before the dialog is
     * first shown.
     */
    private Builder builder;
    private RecyclerView productList;
    /**
     * Only created when the builder has a product list.
     */
    private RechargeSortAdapter adapter;
    private ImageView closeButton;
    private TextView buyNowButton;
    private TextView priceText;
    private TextView diamondNumText;
    private TextView askHelpText;

    public BuyPinkDiamondDialog2(@NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }

    private void setListeners() {
        // One flag controls both back-key and outside-touch cancelling.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        buyNowButton.setOnClickListener(view -> {
            OnDialogBuyNowClickListener clickListener = builder.clickListener;
            if (clickListener != null) {
                // The dialog stays open here; dismissing it after the purchase starts is up to the
                // callback.
                clickListener.onBuyNowClick(BuyPinkDiamondDialog2.this,adapter.getSelectedItem());
            }
        });

        closeButton.setOnClickListener(view -> dismiss());

    }

    private void initViews() {
        context = getContext();
        setContentView(View.inflate(context,R.layout.dialog_buy_pink_diamond,null));

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dialog width is 90% of the screen width, e.g. 1080 px gives (int) 972.0 = 972 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9f);
        window.setAttributes(lp);

        productList = findViewById(R.id.rcv_translation_product);
        closeButton = findViewById(R.id.image_close);
        buyNowButton = findViewById(R.id.text_buy_now);
        priceText = findViewById(R.id.txt_price);
        diamondNumText = findViewById(R.id.text_diamond_num);
        askHelpText = findViewById(R.id.text_ask_help);

        setAskHelpText();

        // Without a product list, the grid, balance and price keep whatever the layout shows.
        if (builder.sortInfos != null ) {

            int spacingInPixels = DensityUtils.dpToPx(context, 4.0f);
            GridLayoutManager mgr = new GridLayoutManager(context,3);
            productList.setLayoutManager(mgr);
            // 4 dp between cells, converted to pixels for the screen's density.
            productList.addItemDecoration(new WalletSpacingDecoration(BuyPinkDiamondDialog2.this,spacingInPixels));
            if (builder.walletInfo!=null){
                diamondNumText.setText(String.valueOf(builder.walletInfo.blueDia));
            }

            adapter = new RechargeSortAdapter(builder.sortInfos,1);

            int rechargePriceId;
            // Picks the price format string by whether the user is Chinese; both formats take the
            // product price as their argument.
            if (MyApp.getInstance().getUserInfo().isChinese()) {
                rechargePriceId = R.string.unit_dollar_input_chinese;
            } else {
                rechargePriceId = R.string.unit_dollar_input;
            }

            // Marking the first product selected before the adapter is attached makes it the
            // initial choice, and the price text matches it. An empty list leaves the price text
            // as laid out.
            if (builder.sortInfos.size()>0) {
                builder.sortInfos.get(0).selected = true;
                priceText.setText(context.getString(rechargePriceId, builder.sortInfos.get(0).getPrice()));
            }
            int finalRechargePriceId = rechargePriceId;
            // Each product click emitted by the adapter replaces the price with that product's
            // price, in the same format as the initial one.
            adapter.getClickSubject().subscribe((rechargeSortInfo) -> {
                priceText.setText(context.getString(finalRechargePriceId, rechargeSortInfo.getPrice()));
            });

            productList.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first, because it finds the views that setListeners attaches handlers
        // to.
        initViews();
        setListeners();
    }

    private void setAskHelpText() {
        // LinkMovementMethod routes taps on this text to the clickable span set below; without it
        // the link would not respond.
        askHelpText.setMovementMethod(LinkMovementMethod.getInstance());
        String askText = context.getString(R.string.recharge_ask_help_full);
        String warnText = context.getString(R.string.Online_service);
        // The full help sentence holds a #1 placeholder, which is replaced by the service name so
        // the link text sits inside the sentence.
        askText = askText.replace("#1", warnText);
        int warnLength = warnText.length();
        SpannableString modifiedText = new SpannableString(askText);

        Drawable drawable = context.getResources().getDrawable(R.drawable.bg_ask_help_warn);
        drawable.setBounds(0, 0, DensityUtils.dpToPixelSize(context,11.0f), DensityUtils.dpToPixelSize(context,11.0f));
        ImageSpan image_span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER);
        // Draws the first two characters of the sentence as an 11 dp warning icon instead of text.
        modifiedText.setSpan(image_span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The link covers the first occurrence of the service name. For example, if it starts at
        // index 20 and is 14 characters long, the span covers 20 to 34.
        int start =  askText.indexOf(warnText);
        modifiedText.setSpan(new WalletLinkSpan(this), start, start+warnLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        askHelpText.setText(modifiedText);
    }

    public void setBuilder(Builder builder){
        this.builder = builder;
    }

    /**
     * Holds the settings read in onCreate. create() hands this same instance to the dialog, so
     * changes made after create() but before the first show still apply.
     */
    public static class Builder{
        Context context;
        List<RechargeSortInfo> sortInfos;
        MineWalletInfo walletInfo;
        boolean cancelable;
        OnDialogBuyNowClickListener clickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public  Builder setClickListener(OnDialogBuyNowClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setSortInfos(List<RechargeSortInfo> sortInfos) {
            this.sortInfos = sortInfos;
            return this;
        }

        public Builder setWalletInfo(MineWalletInfo walletInfo) {
            this.walletInfo = walletInfo;
            return this;
        }

        public BuyPinkDiamondDialog2.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public BuyPinkDiamondDialog2 create() {
            BuyPinkDiamondDialog2 dialog = new BuyPinkDiamondDialog2(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public interface OnDialogBuyNowClickListener {
        void onBuyNowClick(Dialog dialog, RechargeSortInfo selectedInfo);
    }
}
