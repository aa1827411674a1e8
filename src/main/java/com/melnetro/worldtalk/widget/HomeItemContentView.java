/*
 * Code-built grid cell for the home list: a square avatar, a VIP badge, and a name with a country
 * flag beside it. The constructor sizes the cell to a third of the screen width, minus 72dp, and
 * adds the children in a fixed order. Each child is constrained by id to the container or to a
 * sibling. bind fills the views from a HomeUserInfo and a country map, and records on the user
 * whether the name was shortened. That record then decides which side of the flag gets its margin.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.HomeUserInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.DensityUtils;
import app.util.EllipsisUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class HomeItemContentView extends ConstraintLayout {
    private CircleImageView iconView;
    private CircleImageView flagView;
    private ImageView vipView;
    private TextView nameView;
    /**
     * Expected cell width in pixels; initVipView and the avatar image request both read it, so the
     * constructor must set it before initLayout.
     */
    private int itemWidth;

    public HomeItemContentView(Context context) {
        this(context, null);
    }

    /**
     * The flag is a fixed-size circle placed right after the name and vertically centered on it,
     * with a thin border.
     */
    private void initFlagView(Context context) {
        Resources resources = context.getResources();
        int size = resources.getDimensionPixelSize(R.dimen.home_item_flag_size);

        flagView = new CircleImageView(context);
        flagView.setId(R.id.home_item_content_flag);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(size, size);
        layoutParams.setMarginStart(resources.getDimensionPixelOffset(R.dimen.margin_mini_l));
        // constrainedWidth keeps the flag inside its constraints, even when the name pushes
        // against it.
        layoutParams.constrainedWidth = true;
        layoutParams.endToEnd = R.id.home_item_content_cyt;
        layoutParams.startToEnd = R.id.home_item_content_name;
        layoutParams.topToTop = R.id.home_item_content_name;
        layoutParams.bottomToBottom = R.id.home_item_content_name;
        flagView.setBorderColor(ContextCompat.getColor(context, R.color.home_item_country_border));
        flagView.setBorderWidth(1);

        flagView.setLayoutParams(layoutParams);

        addView(flagView);
    }

    private void initIconView(Context context) {
        Resources resources = context.getResources();
        iconView = new CircleImageView(context);
        iconView.setId(R.id.home_item_content_icon);

        // Zero width and height with dimensionRatio "1" make the avatar stretch between the
        // container's start and end and take an equal height, giving a square.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        iconView.setLayoutParams(params);
        iconView.setBorderWidth(resources.getDimensionPixelOffset(R.dimen.image_border_line_width));
        iconView.setBorderColor(ContextCompat.getColor(context, R.color.image_border_line_color));

        params.dimensionRatio = "1";
        params.endToEnd = R.id.home_item_content_cyt;
        params.startToStart = R.id.home_item_content_cyt;
        params.topToTop = R.id.home_item_content_cyt;

        addView(iconView);
    }

    private void initNameView(Context context) {
        Resources resources = context.getResources();

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Chain style 2 is ConstraintLayout's packed chain: the name and flag link to each other,
        // so they stay side by side as one group between the container edges.
        params.horizontalChainStyle = 2;

        nameView = new AppCompatTextView(context);
        nameView.setId(R.id.home_item_content_name);
        nameView.setLayoutParams(params);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setSingleLine(true);
        nameView.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
        nameView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.text_default));

        params.setMargins(0, resources.getDimensionPixelOffset(R.dimen.margin_small_l), 0, 0);
        // constrainedWidth lets a long name shrink within the chain instead of overflowing, and
        // the single-line END ellipsize then cuts it.
        params.constrainedWidth = true;
        params.endToStart = R.id.home_item_content_flag;
        params.startToStart = R.id.home_item_content_cyt;
        params.topToBottom = R.id.home_item_content_icon;

        addView(nameView);
    }

    /**
     * The badge is placed by a circle constraint on the container at 150 degrees, measured
     * clockwise from the top. The radius is half of the cell width minus the badge size: a 288px
     * cell and a 48px badge give (288 - 48) / 2 = 120.
     */
    private void initVipView(Context context) {
        Resources resources = context.getResources();

        final int size = resources.getDimensionPixelSize(R.dimen.home_content_vip_size);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size, size);
        params.circleConstraint = R.id.home_item_content_cyt;
        params.circleAngle = 150;
        params.circleRadius = (itemWidth - size) / 2;

        vipView = new AppCompatImageView(context);
        vipView.setId(R.id.home_item_content_vip);
        vipView.setLayoutParams(params);
        vipView.setImageResource(R.mipmap.ic_vip_user_flag_normal);

        addView(vipView);
    }

    /**
     * Children are added as icon, vip, name, flag. Constraints may name ids whose views are added
     * later, because ConstraintLayout resolves ids when it lays out.
     */
    private void initLayout(Context context) {
        Resources resources = context.getResources();

        //Layout
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setPaddingRelative(
                0,
                resources.getDimensionPixelOffset(R.dimen.margin_default_l),
                0,
                0);
        // Every child constrains to this id, so the container must carry it.
        setId(R.id.home_item_content_cyt);

        initIconView(context);
        initVipView(context);
        initNameView(context);
        initFlagView(context);
    }

    public HomeItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The screen width minus 72dp, split in three. At 1080px wide and density 3, 72dp is
        // 216px, so (1080 - 216) / 3 = 288.
        itemWidth = (int) ((displayMetrics.widthPixels - DensityUtils.dp2px(context, 72)) / 3f);
        initLayout(context);
    }

    public void bind(
            BaseViewHolder helper,
            HomeUserInfo userInfo,
            Map<String, Region> countryMap) {
        // Only a vip value of exactly 1 shows the badge; any other value removes it from layout.
        vipView.setVisibility(userInfo.getVip() == 1 ? VISIBLE : GONE);

        final Region region = countryMap.get(userInfo.getCountry());
        // With no region for the country, the flag is cleared.
        if (region != null) {
            flagView.setImageResource(region.getFlag());
        } else {
            flagView.setImageDrawable(null);
        }

        final String name = EllipsisUtils.ellipsize(userInfo.getName(), 12, true);
        nameView.setText(name);
        // Whether the name was shortened is read from the text itself: a result ending in "..."
        // counts as ellipsized. The flag is kept on the user object for updateFlagMargins.
        userInfo.mHasEllipsis = name.endsWith("...");
        updateFlagMargins(userInfo, flagView);

        // Registers the avatar id with the adapter's child-click handling for this row.
        helper.addOnClickListener(R.id.home_item_content_icon);
        // The avatar URL is requested at the cell width, and the placeholder shows until the image
        // loads.
        GlideHelper.getGlideRequests(getContext())
                .load(userInfo.getHeadPortraitWithSize(itemWidth))
                .placeholder(R.mipmap.place_holder_home)
                .into(iconView);
    }

    /**
     * With an ellipsized name, the flag's gap moves from its start to its end, so it sits flush
     * against the "..." text. Otherwise the gap stays between name and flag. setLayoutParams is
     * called again so the changed margins take effect.
     */
    private void updateFlagMargins(HomeUserInfo userInfo, ImageView flagView) {
        Resources resources = MyApp.getInstance().getResources();
        final int flagMargin = resources.getDimensionPixelSize(R.dimen.margin_mini_l);
        MarginLayoutParams layoutParams = (MarginLayoutParams) flagView.getLayoutParams();
        if (userInfo.mHasEllipsis) {
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(flagMargin);
        } else {
            layoutParams.setMarginStart(flagMargin);
            layoutParams.setMarginEnd(0);
        }
        flagView.setLayoutParams(layoutParams);
    }
}
