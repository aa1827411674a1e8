package com.melnetro.worldtalk.widget;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.ColorRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for {@link GeneratedLineModel}.
 */
public interface LineModelBuilder {

    /**
     * Every method returns the builder so calls can be chained.
     */
    LineModelBuilder layout(@LayoutRes int layoutRes);

    LineModelBuilder id(@Nullable CharSequence key);

    LineModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    LineModelBuilder id(@Nullable CharSequence p0, long p1);

    LineModelBuilder id(@Nullable Number... arg0);

    LineModelBuilder id(long p0, long p1);

    LineModelBuilder id(long id);

    LineModelBuilder onBind(OnModelBoundListener<GeneratedLineModel, LineModel.ViewHolder> listener);

    LineModelBuilder onUnbind(OnModelUnboundListener<GeneratedLineModel, LineModel.ViewHolder> listener);

    /**
     * Stored as backgroundRes in GeneratedLineModel.
     */
    LineModelBuilder setColor(@ColorRes int backgroundRes);

    /**
     * Stored as heightDp in GeneratedLineModel.
     */
    LineModelBuilder setHeight(int dp);

    LineModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GeneratedLineModel, LineModel.ViewHolder> listener);

    LineModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GeneratedLineModel, LineModel.ViewHolder> listener);

    LineModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

}
