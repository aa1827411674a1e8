package com.melnetro.worldtalk.adapter;

import androidx.annotation.Nullable;

import e.e.a.a.a.l_2;
import e.e.a.a.a.q_2;

import java.util.List;

/**
 * Adapter for string lists with no binding of its own.
 */
public class SimpleStringAdapter extends l_2<String, q_2> {


    public SimpleStringAdapter(int layoutResId, @Nullable @n.c.a.e_2 List<String> data) {
        super(layoutResId, data);
    }

    public SimpleStringAdapter(@Nullable @n.c.a.e_2 List<String> data) {
        super(data);
    }

    public SimpleStringAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Does nothing, so rows show only what the layout defines.
     */
    @Override
    protected void a(q_2 helper, String item) {

    }
}
