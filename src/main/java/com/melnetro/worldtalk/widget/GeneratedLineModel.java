package com.melnetro.worldtalk.widget;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.ColorRes;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melnetro.worldtalk.huawei.R;

/**
 * Model for R.layout.item_line holding a background value and a height, plus optional bind, unbind
 * and visibility listeners.
 */
public class GeneratedLineModel extends LineModel
        implements GeneratedModel<LineModel.ViewHolder>, LineModelBuilder {
    private OnModelBoundListener<GeneratedLineModel, ViewHolder> boundListener;
    private OnModelUnboundListener<GeneratedLineModel, ViewHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<GeneratedLineModel, ViewHolder> visibilityListener;
    private OnModelVisibilityChangedListener<GeneratedLineModel, ViewHolder> visibilityStateListener;

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.item_line;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GeneratedLineModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GeneratedLineModel that = (GeneratedLineModel) o;
        // Listeners are compared only by whether they are set, not by identity, so swapping one
        // non-null listener for another leaves two models equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if (backgroundRes != that.backgroundRes) {
            return false;
        }
        return heightDp == that.heightDp;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds only 1 or 0, which keeps hashCode consistent with the
        // presence-only comparison.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + backgroundRes;
        result = 31 * result + heightDp;
        return result;
    }

    @ColorRes
    public int getColor() {
        return backgroundRes;
    }

    public int getHeight() {
        return heightDp;
    }

    @Override
    public String toString() {
        return "LineModel_{"
                + "color=" + backgroundRes
                + ", height=" + heightDp
                + "}"
                + super.toString();
    }

    @Override
    protected ViewHolder createNewHolder(ViewParent parent) {
        return new ViewHolder();
    }

    @Override
    public void unbind(ViewHolder holder) {
        // super.unbind(holder) runs before the unbind listener is called.
        super.unbind(holder);
        // The field is read once into a local, so the null check and the call use the same
        // listener.
        OnModelUnboundListener<GeneratedLineModel, ViewHolder> l = unboundListener;
        if (l != null) {
            l.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelCache, ViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ViewHolder holder, int position) {
        // The bind listener runs before the validation that follows it.
        OnModelBoundListener<GeneratedLineModel, ViewHolder> l = boundListener;
        if (l != null) {
            l.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public GeneratedLineModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GeneratedLineModel show() {
        super.show();
        return this;
    }

    @Override
    public GeneratedLineModel onBind(OnModelBoundListener<GeneratedLineModel, ViewHolder> listener
    ) {
        // Every setter calls onMutation() before writing its field. New setters need the same order.
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public GeneratedLineModel onUnbind(OnModelUnboundListener<GeneratedLineModel, ViewHolder> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewHolder holder) {
        // The visibility listener is notified before super.
        OnModelVisibilityStateChangedListener<GeneratedLineModel, ViewHolder> l = visibilityListener;
        if (l != null) {
            l.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public GeneratedLineModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GeneratedLineModel, ViewHolder> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int offsetTop, int offsetLeft, ViewHolder holder) {
        // The visibility state listener is notified before super, with the same single read of the
        // field.
        OnModelVisibilityChangedListener<GeneratedLineModel, ViewHolder> l = visibilityStateListener;
        if (l != null) {
            l.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, offsetTop, offsetLeft);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetTop, offsetLeft, holder);
    }

    @Override
    public GeneratedLineModel onVisibilityChanged(OnModelVisibilityChangedListener<GeneratedLineModel, ViewHolder> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public GeneratedLineModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GeneratedLineModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public GeneratedLineModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GeneratedLineModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GeneratedLineModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GeneratedLineModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public GeneratedLineModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GeneratedLineModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public GeneratedLineModel setColor(@ColorRes int backgroundRes) {
        onMutation();
        this.backgroundRes = backgroundRes;
        return this;
    }

    public GeneratedLineModel setHeight(int heightDp) {
        onMutation();
        this.heightDp = heightDp;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public GeneratedLineModel reset() {
        // Resets every field this class adds to null or 0, then calls super.reset().
        boundListener = null;
        unboundListener = null;
        visibilityListener = null;
        visibilityStateListener = null;
        backgroundRes = 0;
        heightDp = 0;
        super.reset();
        return this;
    }

    @Override
    public GeneratedLineModel hide() {
        super.hide();
        return this;
    }
}
