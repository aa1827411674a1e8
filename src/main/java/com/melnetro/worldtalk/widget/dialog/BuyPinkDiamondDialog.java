/*
 * A purchase dialog that lists recharge products in a three-column grid, shows the price of the
 * selected product and the wallet's diamond balance, and offers a help line whose link opens a
 * support chat. All content comes from the nested Builder, which must be attached with setBuilder
 * before show() because onCreate reads it. initViews selects the first product and subscribes to
 * the adapter's click stream to keep the price text current. bindListeners then hands the
 * adapter's selected item to the buy-now listener. The help link span and the grid decoration are
 * separate classes that hold this dialog to reach its context.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeSortAdapter;

import java.util.List;

public class BuyPinkDiamondDialog extends Dialog {

    /**
     * Package-private so PinkDiamondLinkSpan can read it; it is assigned in initViews, so it stays
     * null until the dialog is first created.
     */
    Context context;
    private RecyclerView productRecyclerView;
    private ImageView closeButton;
    private TextView buyNowButton;
    private TextView priceText;
    private TextView diamondNumText;
    /**
     * Created only when the builder has a product list.
     */
    private RechargeSortAdapter sortAdapter;
    private TextView askHelpText;
    private Builder builder;

    public BuyPinkDiamondDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }

    private void bindListeners() {
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        buyNowButton.setOnClickListener(v -> {
            // Without a listener the tap does nothing. With one, the dialog stays open and the
            // listener decides whether to dismiss it.
            if (builder.buyNowClickListener == null) {
                return;
            }
            builder.buyNowClickListener.onBuyNowClick(BuyPinkDiamondDialog.this, sortAdapter.getSelectedItem());
        });
        closeButton.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void initViews() {
        context = getContext();
        View view = View.inflate(context, R.layout.dialog_buy_pink_diamond, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9f);
        dialogWindow.setAttributes(lp);
        productRecyclerView = view.findViewById(R.id.rcv_translation_product);
        closeButton = view.findViewById(R.id.image_close);
        buyNowButton = view.findViewById(R.id.text_buy_now);
        priceText = view.findViewById(R.id.txt_price);
        diamondNumText = view.findViewById(R.id.text_diamond_num);
        askHelpText = view.findViewById(R.id.text_ask_help);
        // Runs before the product check below, so the help text is set even when there are no
        // products.
        setupAskHelp();
        // With no product list the grid gets no layout manager or adapter, and the price and
        // balance keep their layout text.
        if (builder.sortInfos == null) {
            return;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        productRecyclerView.setLayoutManager(layoutManager);
        // 4 dp between cells; PinkDiamondSpacingDecoration spreads it across the three columns.
        int spacing = DensityUtils.dp2px(context, 4.0F);
        productRecyclerView.addItemDecoration(new PinkDiamondSpacingDecoration(this, spacing));
        if (builder.walletInfo != null) {
            // The balance shown is the wallet's blueDia value.
            diamondNumText.setText(String.valueOf(builder.walletInfo.blueDia));
        }
        sortAdapter = new RechargeSortAdapter(builder.sortInfos, 10);
        // The price format is chosen once from the user's isChinese flag and reused for every
        // later selection.
        int dollarUnitId = MyApp.getInstance().getUserInfo().isChinese() ? R.string.unit_dollar_input_chinese : R.string.unit_dollar_input;
        // Marks the first product selected before the adapter is attached and shows its price,
        // e.g. a first item priced 0.99 appears through the chosen format. An empty list leaves
        // nothing selected and the price text unchanged.
        if (builder.sortInfos.size() > 0) {
            builder.sortInfos.get(0).selected = true;
            priceText.setText(context.getString(dollarUnitId, builder.sortInfos.get(0).getPrice()));
        }
        // Each click the adapter reports rewrites the price text with the clicked item's price.
        sortAdapter.getClickSubject().subscribe(info -> priceText.setText(context.getString(dollarUnitId, info.getPrice())));
        productRecyclerView.setAdapter(sortAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

    private void setupAskHelp() {
        // LinkMovementMethod is what lets the ClickableSpan set below receive taps.
        askHelpText.setMovementMethod(LinkMovementMethod.getInstance());
        String originHelpText = context.getString(R.string.recharge_ask_help_full);
        String replaceRight = context.getString(R.string.Online_service);
        // The resource must contain #1 so that the service label appears in the result; otherwise
        // indexOf returns -1 and the setSpan call below throws.
        String helpContent = originHelpText.replace("#1", replaceRight);
        SpannableString spannableString = new SpannableString(helpContent);
        Drawable drawable = context.getResources().getDrawable(R.drawable.bg_ask_help_warn);
        drawable.setBounds(0, 0, DensityUtils.dp2pxSize(context, 11.0F), DensityUtils.dp2pxSize(context, 11.0F));
        // An 11 dp icon is drawn in place of the first two characters, so the text must be at
        // least two characters long.
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // indexOf finds the first occurrence, so only that copy of the label becomes a link.
        int rightStartIndex = helpContent.indexOf(replaceRight);
        spannableString.setSpan(new PinkDiamondLinkSpan(BuyPinkDiamondDialog.this), rightStartIndex, rightStartIndex + replaceRight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        askHelpText.setText(spannableString);
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public interface OnDialogBuyNowClickListener {
        void onBuyNowClick(Dialog dialog, RechargeSortInfo selectedItem);
    }

    public static class Builder {

        Context context;
        OnDialogBuyNowClickListener buyNowClickListener;
        /**
         * The dialog marks the first entry of this list as selected, which changes the caller's
         * objects.
         */
        List<RechargeSortInfo> sortInfos;
        MineWalletInfo walletInfo;
        boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBuyNowClickListener(OnDialogBuyNowClickListener clickListener) {
            this.buyNowClickListener = clickListener;
            return this;
        }

        public Builder setSortInfos(List<RechargeSortInfo> sortInfos) {
            this.sortInfos = sortInfos;
            return this;
        }

        public Builder setWalletInfo(MineWalletInfo info) {
            this.walletInfo = info;
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public BuyPinkDiamondDialog build() {
            BuyPinkDiamondDialog dialog = new BuyPinkDiamondDialog(this.context);
            dialog.setBuilder(this);
            return dialog;
        }
    }
}
