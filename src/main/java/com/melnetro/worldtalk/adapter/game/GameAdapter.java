package com.melnetro.worldtalk.adapter.game;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.O;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melnetro.worldtalk.data.GameInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import e.e.a.a.a.l_2;
import e.e.a.a.a.q_2;

import java.util.List;

import n.c.a.e_2;

public class GameAdapter extends l_2<GameInfo, q_2> {

    public GameAdapter(@O @e_2 List<GameInfo> data) {
        super(R.layout.activity_game_item, data);
    }

    @Override
    protected void a(q_2 helper, GameInfo item) {
        // Text fields are set by chained calls on the holder.
        helper.a(R.id.startGame).a(R.id.gameNameView, item.getName()).a(R.id.remarkView, item
            .getIntroduce());
        ImageView imageView = helper.a(R.id.gameIconImage);
        // CenterCrop runs before RoundedCorners, so the 10-pixel corners are cut on the cropped
        // image.
        GlideHelper.getGlideRequests(H).load(item.getImage()).apply(new RequestOptions().transforms( new
            CenterCrop(), new RoundedCorners(10))).into(imageView);
        LinearLayout linearLayout = helper.a(R.id.tageLayout);
        // Rows are recycled, so old labels must be removed or they would pile up.
        linearLayout.removeAllViews();
        if (!TextUtils.isEmpty(item.getLabel())) {
            // "a,,b" gives an empty middle label; trailing empty parts such as in "a,b," are
            // dropped by split.
            String[] tages = item.getLabel().split(",");
            for (String str : tages) {
                // Inflated with no parent, so the root layout params in the label layout are not
                // applied.
                View labelView = LayoutInflater.from(H).inflate(R.layout.game_lable_view, null);
                TextView textView = labelView.findViewById(R.id.lableView);
                textView.setText(str);
                linearLayout.addView(labelView);
            }
        }
    }
}
