/*
 * Declares the chainable configuration methods of an options row model. Every method returns the
 * builder, so id, layout, content, subjects and callbacks can be set in one expression.
 * MeOptionsItemModelBuilder implements it, and MeOptionsController uses it to give each row an
 * icon, a title, an index and the shared click subject.
 */
package com.melnetro.worldtalk.ui.main.me;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.kyleduo.switchbutton.SwitchButton;

import io.reactivex.subjects.PublishSubject;

/**
 * Chainable setters of {@link MeOptionsItemModelBuilder}.
 */
public interface MeOptionsItemBuilder {

  /**
   * Replaces the default layout resource that the implementation returns from getDefaultLayout.
   */
  MeOptionsItemBuilder layout(@LayoutRes int layoutRes);

  MeOptionsItemBuilder id(long id);

  MeOptionsItemBuilder id(long id1, long id2);

  MeOptionsItemBuilder id(@Nullable CharSequence key);

  MeOptionsItemBuilder id(@Nullable CharSequence key, long id);

  /**
   * The id overloads all end in the base EpoxyModel id methods; here they only fix the return type
   * to this builder.
   */
  MeOptionsItemBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  MeOptionsItemBuilder setTxt(String txt);

  MeOptionsItemBuilder setTxtRight(String txtRight);

  MeOptionsItemBuilder setTxtCenter(String txtCenter);

  MeOptionsItemBuilder setUnread(String unread);

  MeOptionsItemBuilder setIndex(int index);

  MeOptionsItemBuilder setImgRes(int imgRes);

  MeOptionsItemBuilder setImgRightVisible(boolean isImgRightVisible);

  MeOptionsItemBuilder setSwitchBtnVisible(boolean isSwitchBtnVisible);

  MeOptionsItemBuilder setVoiceEnable(boolean isVoiceEnable);

  MeOptionsItemBuilder setSwitchButton(SwitchButton switchButton);

  /**
   * Takes the subject that MeOptionsController shares between all rows; setBooleanPublishSubject
   * is the Boolean counterpart.
   */
  MeOptionsItemBuilder setIntegerPublishSubject(PublishSubject<Integer> clickSubject);

  MeOptionsItemBuilder setBooleanPublishSubject(PublishSubject<Boolean> checkedSubject);

  MeOptionsItemBuilder id(@Nullable Number... key);

  /**
   * The four callback setters take listeners typed on the concrete builder and its ViewHolder, so
   * a listener receives the model without casting.
   */
  MeOptionsItemBuilder setBindCallback(OnModelBoundListener<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> bindCallback);

  MeOptionsItemBuilder setUnbindCallback(OnModelUnboundListener<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> unbindCallback);

  MeOptionsItemBuilder setVisibilityStateCallback(OnModelVisibilityStateChangedListener<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> visibilityStateCallback);

  MeOptionsItemBuilder setVisibilityChangedCallback(OnModelVisibilityChangedListener<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> visibilityChangedCallback);

  /**
   * In the implementation this passes the callback to EpoxyModel.spanSizeOverride and returns the
   * builder.
   */
  MeOptionsItemBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
