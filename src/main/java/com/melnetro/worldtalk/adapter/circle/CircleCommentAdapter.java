package com.melnetro.worldtalk.adapter.circle;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;

import java.util.List;

import e.e.a.a.a.l_2;
import e.e.a.a.a.q_2;
import n.c.a.e_2;

/**
 * The bind step sets nothing, so every row shows item_circle_comment exactly as inflated.
 */
public class CircleCommentAdapter extends l_2<CircleMultiItem, q_2> {

    public CircleCommentAdapter(@Nullable @e_2 List<CircleMultiItem> data) {
        super(R.layout.item_circle_comment, data);
    }

    @Override
    protected void a(q_2 helper, CircleMultiItem item) {
    }
}
