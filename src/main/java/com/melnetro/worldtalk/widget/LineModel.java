/*
 * Epoxy model for a horizontal divider line whose height and background color come from two
 * attributes. 0 in either attribute picks a default. The ViewHolder gets its line view by
 * ButterKnife.
 */
package com.melnetro.worldtalk.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.ColorRes;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import app.util.DensityUtils;

@EpoxyModelClass(layout = R.layout.item_line)
public abstract class LineModel extends EpoxyModelWithHolder<LineModel.ViewHolder> {

    @EpoxyAttribute
    int heightDp;

    @ColorRes
    @EpoxyAttribute
    int backgroundRes;

    @Override
    public void bind(@NonNull ViewHolder holder) {
        super.bind(holder);
        // A height of 0 means 1px; any other value is dp converted to pixels through the
        // application context.
        holder.mLine.getLayoutParams().height = heightDp == 0 ? 1 : DensityUtils.dp2px(MyApp.getInstance(), heightDp);
        // A color resource of 0 falls back to the picture library's short divider color.
        holder.mLine.setBackgroundResource(backgroundRes == 0 ? com.luck.picture.lib.R.color.line_short_divder_line : backgroundRes);
    }

    static class ViewHolder extends ButterKnifeEpoxyModel {
        @BindView(R.id.line)
        View mLine;
    }
}
