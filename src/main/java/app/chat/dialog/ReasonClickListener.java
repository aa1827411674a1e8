/*
 * Handles a tap in the reason grid by moving the reason adapter's selection to the tapped row; the
 * submit listener later reads that selection.
 */
package app.chat.dialog;

import android.view.View;

import com.melnetro.worldtalk.adapter.BanLayoutAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ReasonClickListener implements BaseQuickAdapter.OnItemClickListener {

    final BanDialog.Builder builder;
    final BanLayoutAdapter reasonAdapter;

    ReasonClickListener(BanDialog.Builder builder, BanLayoutAdapter reasonAdapter) {
        this.builder = builder;
        this.reasonAdapter = reasonAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Refreshing the old row before changing the index, and the new row after, lets both
        // rebind against the updated selection.
        this.reasonAdapter.notifyItemChanged(this.reasonAdapter.getSelectedIndex());
        this.reasonAdapter.setSelectedIndex(position);
        this.reasonAdapter.notifyItemChanged(position);

    }
}
