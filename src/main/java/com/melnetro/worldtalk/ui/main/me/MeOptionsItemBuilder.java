package com.melnetro.worldtalk.ui.main.me;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Ha;
import com.airbnb.epoxy.Ma;
import com.airbnb.epoxy.Na;
import com.airbnb.epoxy.Oa;
import com.airbnb.epoxy.Q;
import com.kyleduo.switchbutton.SwitchButton;

import io.reactivex.subjects.PublishSubject;

/**
 * Chainable setters of {@link MeOptionsItemModelBuilder}.
 */
public interface MeOptionsItemBuilder {

  MeOptionsItemBuilder a(@LayoutRes int layoutRes);

  /**
   * Every method returns the builder, so calls can be chained.
   */
  MeOptionsItemBuilder a(long id);

  MeOptionsItemBuilder a(long id1, long id2);

  MeOptionsItemBuilder a(@Nullable CharSequence key);

  MeOptionsItemBuilder a(@Nullable CharSequence key, long id);

  MeOptionsItemBuilder a(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * The plain setters only store a value. They touch no view.
   */
  MeOptionsItemBuilder setTxt(String txt);

  MeOptionsItemBuilder setTxtRight(String txtRight);

  MeOptionsItemBuilder setTxtCenter(String txtCenter);

  /**
   * MeOptionsController stores a count here as decimal text.
   */
  MeOptionsItemBuilder setUnread(String unread);

  /**
   * MeOptionsController passes each row's loop index here, and skipped rows still take up their
   * index.
   */
  MeOptionsItemBuilder setIndex(int index);

  MeOptionsItemBuilder setImgRes(int imgRes);

  MeOptionsItemBuilder setImgRightVisible(boolean isImgRightVisible);

  MeOptionsItemBuilder setSwitchBtnVisible(boolean isSwitchBtnVisible);

  MeOptionsItemBuilder setVoiceEnable(boolean isVoiceEnable);

  MeOptionsItemBuilder setSwitchButton(SwitchButton switchButton);

  /**
   * MeOptionsController gives every row the same subject.
   */
  MeOptionsItemBuilder setIntegerPublishSubject(PublishSubject<Integer> clickSubject);

  MeOptionsItemBuilder setBooleanPublishSubject(PublishSubject<Boolean> checkedSubject);

  MeOptionsItemBuilder a(@Nullable Number... key);

  /**
   * For the four callback setters, model equality looks only at whether a callback is set, not at
   * which one.
   */
  MeOptionsItemBuilder setBindCallback(Ha<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> bindCallback);

  MeOptionsItemBuilder setUnbindCallback(Ma<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> unbindCallback);

  MeOptionsItemBuilder setVisibilityStateCallback(Oa<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> visibilityStateCallback);

  MeOptionsItemBuilder setVisibilityChangedCallback(Na<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> visibilityChangedCallback);

  MeOptionsItemBuilder a(@Nullable Q.SpanSizeOverrideCallback spanSizeCallback);
}
