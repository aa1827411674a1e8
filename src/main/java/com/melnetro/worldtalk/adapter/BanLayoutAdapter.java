package com.melnetro.worldtalk.adapter;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;

import e.e.a.a.a.l_2;
import e.e.a.a.a.q_2;

import java.util.List;

/**
 * List of text options, with one row marked as chosen by adapter position.
 */
public class BanLayoutAdapter extends l_2<String, q_2> {

    private int selectedIndex = 0;

    public BanLayoutAdapter(@Nullable @n.c.a.e_2 List<String> data) {
        super(R.layout.dialog_ban_layout_item, data);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only stores the index. Rows show the new choice after they are bound again.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void a(q_2 helper, String item) {
        helper
                .a(R.id.banTitleView, item)
                .c(R.id.selectImageView,
                        helper.getAdapterPosition() == selectedIndex ? R.drawable.bg_contract_selected11 : R.drawable.bg_contract_unselected);
    }

}
