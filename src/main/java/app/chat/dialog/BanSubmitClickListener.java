package app.chat.dialog;

import android.view.View;

import com.melnetro.worldtalk.adapter.BanLayoutAdapter;

class BanSubmitClickListener implements View.OnClickListener {

    final BanDialog.Builder builder;
    final BanLayoutAdapter banTypeAdapter;
    final BanLayoutAdapter reasonAdapter;


    BanSubmitClickListener(BanDialog.Builder builder, BanLayoutAdapter banTypeAdapter, BanLayoutAdapter reasonAdapter) {
        this.builder = builder;
        this.banTypeAdapter = banTypeAdapter;
        this.reasonAdapter = reasonAdapter;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click does nothing and the dialog stays open. getDialog() is
        // non-null only after the builder's create() ran.
        if (this.builder.banListener != null) {
            this.builder.banListener.onBanSelected(this.banTypeAdapter.getSelectedIndex(), this.reasonAdapter.getSelectedIndex());
            this.builder.getDialog().dismiss();
        }
    }
}
