/*
 * Shows a dialog for buying translation packages: one row of products, an optional notice
 * explaining why the user must buy, and links to the service and auto-renew agreements when Huawei
 * payment is available. Builder holds the products, a state code, the cancelable flag and the buy
 * callback, and create() attaches it. onCreate builds the views before wiring listeners. While the
 * dialog is visible it sets the shared AnchorRecommendUtil.inVideoCall flag to true, and it clears
 * the flag when the dialog is stopped or dismissed.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.video.recommend.util.AnchorRecommendUtil;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.translate.MineTranslateAdapter;
import com.melnetro.worldtalk.web.WebActivity;

import app.util.LanguageUtils;

import java.util.List;

import w.huaweipay.HuaweiPayProvider;

public class BuyTranslationDialog extends Dialog {
    private Context context;

    private Builder builder;
    private RecyclerView productList;
    private MineTranslateAdapter adapter;
    private ImageView closeButton;
    private TextView buyNowButton;
    private LinearLayout renewAgreementLayout;
    private LinearLayout serviceAgreementLayout;
    private TextView freeOutText;
    private Space space;
    private LinearLayout agreementButtonLayout;


    public BuyTranslationDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }

    private void setListeners() {
        // Builder has no setter for cancelable, so it stays false, and the dialog is not
        // cancelable, unless the field is assigned directly.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        buyNowButton.setOnClickListener(view -> {
            OnDialogBuyNowClickListener clickListener = builder.clickListener;
            if (clickListener != null) {
                // Passes the adapter's selected product to the callback; the dialog stays open.
                clickListener.onBuyNowClick(BuyTranslationDialog.this,adapter.getSelectedInfo());
            }
        });

        closeButton.setOnClickListener(view -> dismiss());

        // Both agreement pages open in WebActivity. Each URL is built from a string resource and
        // the saved language tag, and the page is titled with the agreement's name.
        serviceAgreementLayout.setOnClickListener(v -> WebActivity.start(context,
                context.getString(R.string.translation_service_url, LanguageUtils.getSavedLanguageTag()),
                context.getString(R.string.translation_service_agreement)));
        renewAgreementLayout.setOnClickListener(v -> WebActivity.start(context,
                context.getString(R.string.translation_renew_service_url, LanguageUtils.getSavedLanguageTag()),
                context.getString(R.string.automatic_renew_agreement)));
    }

    private void initViews() {
        context = getContext();
        setContentView(View.inflate(context,R.layout.dialog_buy_translation_1,null));

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 90% of the screen, e.g. 1080 px gives 972 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9f);
        window.setAttributes(lp);

        productList = findViewById(R.id.rcv_translation_product);
        closeButton = findViewById(R.id.image_close);
        buyNowButton = findViewById(R.id.text_buy_now);
        freeOutText = findViewById(R.id.text_translation_free_out);
        space = findViewById(R.id.space);
        serviceAgreementLayout = findViewById(R.id.ll_translation_service_agreement);
        renewAgreementLayout = findViewById(R.id.ll_automatic_renew_agreement);
        agreementButtonLayout = findViewById(R.id.ll_agreement_btn);

        if (builder.sortInfos != null ) {
            // One column per product, so all products sit in a single row. An empty list would
            // give a span count of 0, which GridLayoutManager rejects, so at least one column is
            // used.
            GridLayoutManager mgr = new GridLayoutManager(context,Math.max(1, builder.sortInfos.size()));
            productList.setLayoutManager(mgr);
            adapter = new MineTranslateAdapter(builder.sortInfos);
            productList.setAdapter(adapter);
        }

        // State 0 means no notice, so the spacer takes its place; any other state shows the notice
        // text instead.
        space.setVisibility(( builder.state== 0)?View.VISIBLE : View.GONE);
        freeOutText.setVisibility(( builder.state== 0)? View.GONE : View.VISIBLE);

        // When Huawei payment is available, the agreement links are shown and the spacer is
        // hidden, even for state 0.
        if (HuaweiPayProvider.getInstance(context).isAvailable()){
            agreementButtonLayout.setVisibility(View.VISIBLE);
            space.setVisibility(View.GONE);
        }

        // 16: free quota used up, 17: subscription expired
        switch (builder.state) {
            case 16:
                freeOutText.setText(R.string.mine_translate_tip_free_out);
                break;
            // Any other non-zero state shows the notice view with its layout text unchanged.
            case 17:
                freeOutText.setText(R.string.mine_translate_tip_expired);
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the flag here as well as in onStop keeps it false however the dialog goes away.
        AnchorRecommendUtil.inVideoCall = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set here and in show() so the flag is true whenever the dialog is visible, including
        // after it restarts following onStop.
        AnchorRecommendUtil.inVideoCall = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnchorRecommendUtil.inVideoCall = false;
    }

    @Override
    public void show() {
        super.show();
        AnchorRecommendUtil.inVideoCall = true;
    }

    public void setBuilder(Builder builder){
        this.builder = builder;
    }

    public static class Builder{
        Context context;
        List<RechargeSortInfo> sortInfos;
        OnDialogBuyNowClickListener clickListener;
        boolean cancelable;
        /**
         * 0 for no notice; 16 and 17 choose the notice text in initViews.
         */
        int state;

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
        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public BuyTranslationDialog create() {
            BuyTranslationDialog dialog = new BuyTranslationDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public interface OnDialogBuyNowClickListener {
        void onBuyNowClick(Dialog dialog,RechargeSortInfo selectedInfo);
    }
}
