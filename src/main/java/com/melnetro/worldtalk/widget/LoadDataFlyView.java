/*
 * A frame layout that inflates a loading layout and, on request, decodes a bundled SVGA loading
 * animation from assets for its image view.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.melnetro.worldtalk.huawei.R;

public class LoadDataFlyView extends FrameLayout {
    private Context context;

    public LoadDataFlyView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Inflates with attachToRoot true, so the layout's root is added as a child of this frame.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.wight_data_loading_fly, this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Decodes the fixed asset path with the library's shared parser. The result goes to an
     * SvgaParseCallback that holds both this view and the image view.
     */
    public void setAnimationDrawable(int id) {
        SVGAImageView img = findViewById(R.id.img);
        SVGAParser.Companion.shareParser().decodeFromAssets("svga/loading.svga", new SvgaParseCallback(this,img),null);
    }


    public LoadDataFlyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so every construction path inflates the
     * layout once.
     */
    public LoadDataFlyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
