/*
 * Debounced click handler that passes the clicked view to the activity's onManagerAlbum, cast to
 * TextView by Butter Knife's castParam, which throws a descriptive error if the view has another
 * type.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class AlbumClickListener extends DebouncingOnClickListener {
  final MyMediaActivity_ViewBinding binding;

  final MyMediaActivity activity;

  AlbumClickListener(MyMediaActivity_ViewBinding binding, MyMediaActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onManagerAlbum(Utils.castParam(view, "doClick", 0, "onManagerAlbum", 0, TextView.class));
  }
}
