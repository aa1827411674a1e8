/*
 * Handles a tap in the ban-type grid: it moves that adapter's selection to the tapped row and
 * shows the reason grid only for types that take a reason.
 */
package app.chat.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.adapter.BanLayoutAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

class BanTypeClickListener implements BaseQuickAdapter.OnItemClickListener {

    final BanDialog.Builder builder;
    final BanLayoutAdapter banTypeAdapter;
    final RecyclerView reasonRecyclerView;

    BanTypeClickListener(BanDialog.Builder builder, BanLayoutAdapter banTypeAdapter, RecyclerView reasonRecyclerView) {
        this.builder = builder;
        this.banTypeAdapter = banTypeAdapter;
        this.reasonRecyclerView = reasonRecyclerView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The old row is refreshed before the index changes and the new row after, so both rebind
        // against the updated selection.
        this.banTypeAdapter.notifyItemChanged(this.banTypeAdapter.getSelectedIndex());
        this.banTypeAdapter.setSelectedIndex(position);
        this.banTypeAdapter.notifyItemChanged(position);

        // With six types, positions 0 and 5 hide the reason grid and positions 1 to 4 show it; the
        // test uses the adapter's live size, so it follows the list.
        if (position != 0 && position !=this.banTypeAdapter.getData().size() - 1) {
            this.reasonRecyclerView.setVisibility(View.VISIBLE);
        } else {
            this.reasonRecyclerView.setVisibility(View.GONE);
        }
    }
}
