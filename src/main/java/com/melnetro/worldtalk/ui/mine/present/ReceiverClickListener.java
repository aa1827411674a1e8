package com.melnetro.worldtalk.ui.mine.present;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the receiver tab, attached by MyPresentActivity_ViewBinding. Each
 * accepted click calls selectReceiver, which switches to page 0.
 */
class ReceiverClickListener extends DebouncingOnClickListener {
   final MyPresentActivity_ViewBinding binding;
   final MyPresentActivity activity;

   ReceiverClickListener(MyPresentActivity_ViewBinding binding, MyPresentActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.selectReceiver();
   }
}
