/*
 * Connects MeFragment's layout to its fields and to its single click handler. The constructor
 * looks up each view in source and assigns the ones the fragment keeps. It gives six views a
 * debouncing listener that forwards to MeFragment.onClick. unbind undoes this once: the fragment's
 * view fields become null and the six listeners are removed, and a second call throws.
 */
package com.melnetro.worldtalk.ui.main.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

/**
 * Binds the views of MeFragment and sends clicks on the avatar, edit button, the three counters
 * and the lucky button to MeFragment.onClick.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a repeated unbind is detected.
   */
  private MeFragment target;

  /**
   * The six clickable views are held here so unbind can detach their listeners; edit, follow, fans
   * and friends have no field in the fragment.
   */
  private View view_avatar;
  private View view_edit;
  private View view_follow;
  private View view_fans;
  private View view_friends;
  private View view_lucky;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout without this view stops binding here.
    view = Utils.findRequiredView(source, R.id.iv_me_avatar, "field 'mIvAvatar' and method 'onClick'");
    // The same view serves as a fragment field and a click target, so it is cast and then kept for
    // unbind.
    target.mIvAvatar = Utils.castView(view, R.id.iv_me_avatar, "field 'mIvAvatar'", ImageView.class);
    view_avatar = view;
    view.setOnClickListener(new MeAvatarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_me_edit, "method 'onClick'");
    view_edit = view;
    view.setOnClickListener(new MeEditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lyt_me_follow, "method 'onClick'");
    view_follow = view;
    view.setOnClickListener(new MeFollowClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lyt_me_fans, "method 'onClick'");
    view_fans = view;
    view.setOnClickListener(new MeFansClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lyt_me_friends, "method 'onClick'");
    view_friends = view;
    view.setOnClickListener(new MeFriendsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_me_lucky, "field 'mIvLucky' and method 'onClick'");
    target.mIvLucky = Utils.castView(view, R.id.iv_me_lucky, "field 'mIvLucky'", ImageView.class);
    view_lucky = view;
    view.setOnClickListener(new MeLuckyClickListener(this, target));
    // Views that are only read and never clicked are looked up and cast in one step and get no
    // listener.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'mTvName'", TextView.class);
    target.mTvTalkId = Utils.findRequiredViewAsType(source, R.id.tv_me_talk_id, "field 'mTvTalkId'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_me_vip, "field 'mIvVip'", ImageView.class);
    target.mTvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_me_follow_count, "field 'mTvFollowCount'", TextView.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_me_fans_count, "field 'mTvFansCount'", TextView.class);
    target.mTvFriendsCount = Utils.findRequiredViewAsType(source, R.id.tv_me_friends_count, "field 'mTvFriendsCount'", TextView.class);
    target.mRvOptions = Utils.findRequiredViewAsType(source, R.id.rv_me_options, "field 'mRvOptions'", RecyclerView.class);
    target.mRvServices = Utils.findRequiredViewAsType(source, R.id.rv_me_services, "field 'mRvServices'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Nothing is cleared twice: the check runs before the fragment's fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mIvLucky = null;
    target.mTvName = null;
    target.mTvTalkId = null;
    target.mIvVip = null;
    target.mTvFollowCount = null;
    target.mTvFansCount = null;
    target.mTvFriendsCount = null;
    target.mRvOptions = null;
    target.mRvServices = null;

    // Detaching each listener drops the references it holds to this binding and to the fragment.
    view_avatar.setOnClickListener(null);
    view_avatar = null;
    view_edit.setOnClickListener(null);
    view_edit = null;
    view_follow.setOnClickListener(null);
    view_follow = null;
    view_fans.setOnClickListener(null);
    view_fans = null;
    view_friends.setOnClickListener(null);
    view_friends = null;
    view_lucky.setOnClickListener(null);
    view_lucky = null;
  }
}
