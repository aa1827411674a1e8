/*
 * Binds ChatterKnowsActivity's toolbar field to the view with the toolbar id under the given root,
 * by default the window's decor view. unbind clears the field and can run only once.
 */
package com.melnetro.worldtalk.ui.chatter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class ChatterKnowsActivity_ViewBinding implements Unbinder {

    private ChatterKnowsActivity target;

    @UiThread
    public ChatterKnowsActivity_ViewBinding(ChatterKnowsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatterKnowsActivity_ViewBinding(ChatterKnowsActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a ToolbarView.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    }

    @Override 
    @CallSuper
    public void unbind() {
        ChatterKnowsActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
