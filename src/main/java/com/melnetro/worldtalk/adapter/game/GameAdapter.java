/*
 * Binds each GameInfo to a game list row: name and introduction text, an icon loaded through
 * Glide, center-cropped with rounded corners, and one tag view per comma-separated label. Taps on
 * the start button are reported through the adapter's item-child click listener.
 */
package com.melnetro.worldtalk.adapter.game;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melnetro.worldtalk.data.GameInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;


public class GameAdapter extends BaseQuickAdapter<GameInfo, BaseViewHolder> {

    public GameAdapter(@Nullable List<GameInfo> data) {
        super(R.layout.activity_game_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameInfo item) {
        helper.addOnClickListener(R.id.startGame).setText(R.id.gameNameView, item.getName()).setText(R.id.remarkView, item
            .getIntroduce());
        ImageView imageView = helper.getView(R.id.gameIconImage);
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image;
        // the radius 10 is in pixels.
        GlideHelper.getGlideRequests(mContext).load(item.getImage()).apply(new RequestOptions().transforms( new
            CenterCrop(), new RoundedCorners(10))).into(imageView);
        LinearLayout linearLayout = helper.getView(R.id.tageLayout);
        // Rows are recycled, so tag views from the item bound before are removed; without this,
        // tags would pile up across binds.
        linearLayout.removeAllViews();
        if (!TextUtils.isEmpty(item.getLabel())) {
            // Each comma-separated piece gets its own label view; "a,,b" gives an empty middle
            // label, and split drops trailing empty pieces.
            String[] tages = item.getLabel().split(",");
            for (String str : tages) {
                // Inflating with a null parent drops the root's layout_ attributes, so addView
                // gives the label the LinearLayout's default params.
                View labelView = LayoutInflater.from(mContext).inflate(R.layout.game_lable_view, null);
                TextView textView = labelView.findViewById(R.id.lableView);
                textView.setText(str);
                linearLayout.addView(labelView);
            }
        }
    }
}
