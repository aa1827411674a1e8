/*
 * Binds FaceAuthActivity's views and click handlers in the manner of Butter Knife. The constructor
 * looks up each view by id and assigns it to the activity's fields, attaching debounced click
 * listeners for the face image, the commit button and the avatar image. unbind reverses this,
 * clearing the fields and listeners so the activity is no longer referenced from the views.
 */
package com.melnetro.worldtalk.ui.mine.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class FaceAuthActivity_ViewBinding implements Unbinder {
  private FaceAuthActivity target;

  private View imgFaceView;

  private View txtCommitView;

  private View avatarView;

  @UiThread
  public FaceAuthActivity_ViewBinding(FaceAuthActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceAuthActivity_ViewBinding(FaceAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a layout change shows which field and method it broke.
    view = Utils.findRequiredView(source, R.id.img_face, "field 'mImgFace' and method 'goSelectFace'");
    target.mImgFace = Utils.castView(view, R.id.img_face, "field 'mImgFace'", ImageView.class);
    // The three clickable views are kept here only so that unbind can remove their listeners.
    imgFaceView = view;
    view.setOnClickListener(new FaceClickListener(this, target));
    target.mImgCamera = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'mImgCamera'", ImageView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'mTxtCommit' and method 'nextStep'");
    target.mTxtCommit = Utils.castView(view, R.id.txt_commit, "field 'mTxtCommit'", TextView.class);
    txtCommitView = view;
    view.setOnClickListener(new NextStepClickListener(this, target));
    target.mToolbarView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
    target.mImgAuthExample = Utils.findRequiredViewAsType(source, R.id.image_auth_example, "field 'mImgAuthExample'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.avatarImage, "field 'avatarImage' and method 'goAvatarImage'");
    target.avatarImage = Utils.castView(view, R.id.avatarImage, "field 'avatarImage'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new AvatarClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceAuthActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgFace = null;
    target.mImgCamera = null;
    target.mCardView = null;
    target.mTxtCommit = null;
    target.mToolbarView = null;
    target.mImgAuthExample = null;
    target.avatarImage = null;

    imgFaceView.setOnClickListener(null);
    imgFaceView = null;
    txtCommitView.setOnClickListener(null);
    txtCommitView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
