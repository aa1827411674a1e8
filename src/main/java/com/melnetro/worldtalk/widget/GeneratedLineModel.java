package com.melnetro.worldtalk.widget;

import androidx.annotation.H;
import androidx.annotation.O;
import androidx.annotation.n_2;

import com.airbnb.epoxy.G;
import com.airbnb.epoxy.Ha;
import com.airbnb.epoxy.Q;
import com.airbnb.epoxy.ma;
import com.airbnb.epoxy.qa;
import com.melnetro.worldtalk.huawei.R;

/**
 * Model for R.layout.item_line holding a background value and a height, plus optional bind, unbind
 * and visibility listeners.
 */
public class GeneratedLineModel extends LineModel
        implements qa<LineModel.ViewHolder>, LineModelBuilder {
    private Ha<GeneratedLineModel, ViewHolder> boundListener;
    private com.airbnb.epoxy.Ma<GeneratedLineModel, ViewHolder> unboundListener;
    private com.airbnb.epoxy.Oa<GeneratedLineModel, ViewHolder> visibilityListener;
    private com.airbnb.epoxy.Na<GeneratedLineModel, ViewHolder> visibilityStateListener;

    @Override
    @H
    protected int a() {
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

    @n_2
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
    protected ViewHolder m() {
        return new ViewHolder();
    }

    @Override
    public void e(ViewHolder holder) {
        // super.e(holder) runs before the unbind listener is called.
        super.e(holder);
        // The field is read once into a local, so the null check and the call use the same
        // listener.
        com.airbnb.epoxy.Ma<GeneratedLineModel, ViewHolder> l = unboundListener;
        if (l != null) {
            l.a(this, holder);
        }
    }

    @Override
    public void a(ma modelCache, ViewHolder holder, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(ViewHolder holder, int position) {
        // The bind listener runs before the a(...) call that follows it.
        Ha<GeneratedLineModel, ViewHolder> l = boundListener;
        if (l != null) {
            l.a(this, holder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public GeneratedLineModel e(boolean show) {
        super.e(show);
        return this;
    }

    @Override
    public GeneratedLineModel e() {
        super.e();
        return this;
    }

    @Override
    public GeneratedLineModel onBind(Ha<GeneratedLineModel, ViewHolder> listener
    ) {
        // Every setter calls i() before writing its field. New setters need the same order.
        i();
        this.boundListener = listener;
        return this;
    }

    @Override
    public GeneratedLineModel onUnbind(com.airbnb.epoxy.Ma<GeneratedLineModel, ViewHolder> listener) {
        i();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public void a(int visibilityState, ViewHolder holder) {
        // The visibility listener is notified before super.
        com.airbnb.epoxy.Oa<GeneratedLineModel, ViewHolder> l = visibilityListener;
        if (l != null) {
            l.a(this, holder, visibilityState);
        }
        super.a(visibilityState, holder);
    }

    @Override
    public GeneratedLineModel onVisibilityChanged(com.airbnb.epoxy.Oa<GeneratedLineModel, ViewHolder> listener) {
        i();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public void a(float percentVisibleHeight, float percentVisibleWidth, int offsetTop, int offsetLeft, ViewHolder holder) {
        // The visibility state listener is notified before super, with the same single read of the
        // field.
        com.airbnb.epoxy.Na<GeneratedLineModel, ViewHolder> l = visibilityStateListener;
        if (l != null) {
            l.a(this, holder, percentVisibleHeight, percentVisibleWidth, offsetTop, offsetLeft);
        }
        super.a(percentVisibleHeight, percentVisibleWidth, offsetTop, offsetLeft, holder);
    }

    @Override
    public GeneratedLineModel onVisibilityStateChanged(com.airbnb.epoxy.Na<GeneratedLineModel, ViewHolder> listener) {
        i();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public GeneratedLineModel id(@O Number... ids) {
        super.a(ids);
        return this;
    }

    @Override
    public GeneratedLineModel spanSizeOverride(@O Q.SpanSizeOverrideCallback callback) {
        super.a(callback);
        return this;
    }

    @Override
    public GeneratedLineModel id(long id) {
        super.a(id);
        return this;
    }

    @Override
    public GeneratedLineModel id(long id1, long id2) {
        super.a(id1, id2);
        return this;
    }

    @Override
    public GeneratedLineModel id(@O CharSequence key) {
        super.a(key);
        return this;
    }

    @Override
    public GeneratedLineModel id(@O CharSequence key1, @O CharSequence... key2) {
        super.a(key1, key2);
        return this;
    }

    @Override
    public GeneratedLineModel id(@O CharSequence key, long id) {
        super.a(key, id);
        return this;
    }

    @Override
    public GeneratedLineModel layout(@H int layoutRes) {
        super.a(layoutRes);
        return this;
    }

    public GeneratedLineModel setColor(@n_2 int backgroundRes) {
        i();
        this.backgroundRes = backgroundRes;
        return this;
    }

    public GeneratedLineModel setHeight(int heightDp) {
        i();
        this.heightDp = heightDp;
        return this;
    }

    @Override
    public void a(G controller) {
        super.a(controller);
        b(controller);
    }

    @Override
    public GeneratedLineModel j() {
        // Resets every field this class adds to null or 0, then calls super.j().
        boundListener = null;
        unboundListener = null;
        visibilityListener = null;
        visibilityStateListener = null;
        backgroundRes = 0;
        heightDp = 0;
        super.j();
        return this;
    }

    @Override
    public GeneratedLineModel l() {
        super.l();
        return this;
    }
}
