package com.melnetro.worldtalk.ui.region;

import android.view.View;

import androidx.annotation.ea;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.g_2;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.SearchBar;
import com.melnetro.worldtalk.widget.ToolbarView;

/**
 * Assigns the toolbar, search bar and list from the decor view by id, and nulls them on unbind. A
 * second unbind throws IllegalStateException.
 */
public class LanguageActivity_ViewBinding implements Unbinder {
    private LanguageActivity target;

    @ea
    public LanguageActivity_ViewBinding(LanguageActivity target) {
        // The window's decor view is the root for all three lookups.
        this(target, target.getWindow().getDecorView());
    }

    @ea
    public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
        this.target = target;

        target.mToolbarView = g_2.c(source, R.id.tb_language, "field 'mToolbarView'", ToolbarView.class);
        target.mSearchBar = g_2.c(source, R.id.sb_language, "field 'mSearchBar'", SearchBar.class);
        target.mRecyclerView = g_2.c(source, R.id.rv_language, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @i_2
    public void unbind() {
        LanguageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarView = null;
        target.mSearchBar = null;
        target.mRecyclerView = null;
    }
}
