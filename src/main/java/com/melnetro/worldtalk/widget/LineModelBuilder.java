package com.melnetro.worldtalk.widget;

import androidx.annotation.H;
import androidx.annotation.O;
import androidx.annotation.n_2;

import com.airbnb.epoxy.Ha;
import com.airbnb.epoxy.Q;

/**
 * Builder for {@link GeneratedLineModel}.
 */
public interface LineModelBuilder {

    /**
     * Every method returns the builder so calls can be chained.
     */
    LineModelBuilder layout(@H int layoutRes);

    LineModelBuilder id(@O CharSequence key);

    LineModelBuilder id(@O CharSequence key, @O CharSequence... otherKeys);

    LineModelBuilder id(@O CharSequence p0, long p1);

    LineModelBuilder id(@O Number... arg0);

    LineModelBuilder id(long p0, long p1);

    LineModelBuilder id(long id);

    LineModelBuilder onBind(Ha<GeneratedLineModel, LineModel.ViewHolder> listener);

    LineModelBuilder onUnbind(com.airbnb.epoxy.Ma<GeneratedLineModel, LineModel.ViewHolder> listener);

    /**
     * Stored as backgroundRes in GeneratedLineModel.
     */
    LineModelBuilder setColor(@n_2 int backgroundRes);

    /**
     * Stored as heightDp in GeneratedLineModel.
     */
    LineModelBuilder setHeight(int dp);

    LineModelBuilder onVisibilityStateChanged(com.airbnb.epoxy.Na<GeneratedLineModel, LineModel.ViewHolder> listener);

    LineModelBuilder onVisibilityChanged(com.airbnb.epoxy.Oa<GeneratedLineModel, LineModel.ViewHolder> listener);

    LineModelBuilder spanSizeOverride(@O Q.SpanSizeOverrideCallback callback);

}
