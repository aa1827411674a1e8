/*
 * Binds the language screen's toolbar, search bar and recycler view to the activity's fields and
 * nulls them again on unbind.
 */
package com.melnetro.worldtalk.ui.region;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.SearchBar;
import com.melnetro.worldtalk.widget.ToolbarView;

public class LanguageActivity_ViewBinding implements Unbinder {
    private LanguageActivity target;

    @UiThread
    public LanguageActivity_ViewBinding(LanguageActivity target) {
        // Without a source view, the lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes butterknife throw here, at bind time, rather
        // than on first use.
        target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_language, "field 'mToolbarView'", ToolbarView.class);
        target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.sb_language, "field 'mSearchBar'", SearchBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageActivity target = this.target;
        // Calling unbind twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarView = null;
        target.mSearchBar = null;
        target.mRecyclerView = null;
    }
}
