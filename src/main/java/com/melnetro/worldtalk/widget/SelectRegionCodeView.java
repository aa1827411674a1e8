/*
 * Region code view that inflates a layout with a code text and a flag image. setTxtCode writes the
 * code through a formatted string resource, and getRegionCode reads the shown text back with every
 * "+" removed, so a shown "+44" returns "44". setFlg loads the region's flag with Glide, cropped
 * to a circle. After clearCode, getRegionCode returns an empty string.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;

public class SelectRegionCodeView extends LinearLayout {


    private TextView regionCodeText;
    private ImageView flagView;
    private Context context;

    public SelectRegionCodeView(Context context) {
        this(context, null);
    }

    public SelectRegionCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectRegionCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The context is kept for the string lookup in setTxtCode.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.weight_select_region_code, this);
        regionCodeText = findViewById(R.id.tv_register_one_code);
        flagView = findViewById(R.id.iv_national_flag);
    }

    public String getRegionCode() {
        return regionCodeText.getText().toString().replace("+", "");
    }

    public void setFlg(Region region) {
        // Glide.with(this) ties the load to the lifecycle of this view's host, and CircleCrop
        // trims the bitmap to a circle before it is shown.
        Glide.with(this).load(region.getFlag()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(flagView);
    }

    public void setTxtCode(String areaCode) {
        regionCodeText.setText(context.getString(R.string.register_one_code, areaCode));
    }

    public void clearCode() {
        regionCodeText.setText("");
    }
}
