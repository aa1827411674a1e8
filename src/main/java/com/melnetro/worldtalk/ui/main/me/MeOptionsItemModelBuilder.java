/*
 * Implements an Epoxy model for one options row. The row's image, texts, flags, switch button and
 * subjects are inherited from MeOptionsItemModel, and this class adds four optional listener
 * fields. Setters call onMutation before writing and return this; equals and hashCode cover the
 * same fields, and reset clears them. During binding, handlePreBind validates first, the bind
 * callback runs in handlePostBind, and validation then runs again. Unbind and visibility events
 * call the stored listeners around the base class methods.
 */
package com.melnetro.worldtalk.ui.main.me;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.worldtalk.huawei.R;

import io.reactivex.subjects.PublishSubject;

/**
 * Epoxy model for one row of the options list, with chainable setters and
 * optional bind, unbind and visibility callbacks.
 */
public class MeOptionsItemModelBuilder extends MeOptionsItemModel implements MeOptionsItemBuilder, GeneratedModel<MeOptionsItemModel.ViewHolder> {

  /**
   * The listener fields take part in equals and hashCode only as null or not null, and reset sets
   * them back to null.
   */
  private OnModelBoundListener<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> bindCallback_epoxyGeneratedModel;
  private OnModelUnboundListener<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> unbindCallback_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> visibilityStateCallback_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> visibilityChangedCallback_epoxyGeneratedModel;

  /**
   * Each holder is a fresh MeOptionsItemModel.ViewHolder; the parent is not used.
   */
  @Override
  protected MeOptionsItemModel.ViewHolder createNewHolder(ViewParent parent) {
    return new MeOptionsItemModel.ViewHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Every row of this model uses item_me unless layout(layoutRes) sets another layout.
    return R.layout.item_me;
  }

  /**
   * Adds the model through the base class and then through addWithDebugValidation, the step that
   * the later validateStateHasNotChangedSinceAdded checks pair with.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * Every field compared here must also be hashed in hashCode, and reset in reset(). Otherwise equal
   * models could hash differently, or stale values could survive.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MeOptionsItemModelBuilder)) {
      return false;
    }
    // Base fields are compared first, so a difference there ends the check before any row field is
    // read.
    if (!super.equals(o)) {
      return false;
    }
    MeOptionsItemModelBuilder that = (MeOptionsItemModelBuilder) o;
    // Only presence is compared: two models with different non-null bind callbacks are still
    // equal, so swapping one listener for another does not count as a change.
    if ((bindCallback_epoxyGeneratedModel == null) != (that.bindCallback_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindCallback_epoxyGeneratedModel == null) != (that.unbindCallback_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateCallback_epoxyGeneratedModel == null) != (that.visibilityStateCallback_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityChangedCallback_epoxyGeneratedModel == null) != (that.visibilityChangedCallback_epoxyGeneratedModel == null)) {
      return false;
    }
    if (mImg != that.mImg) {
      return false;
    }
    // Strings are compared null-safely: two null texts are equal, and null never equals an empty
    // string.
    if (mTxt != null ? !mTxt.equals(that.mTxt) : that.mTxt != null) {
      return false;
    }
    if (mTxtRight != null ? !mTxtRight.equals(that.mTxtRight) : that.mTxtRight != null) {
      return false;
    }
    if (mTxtCenter != null ? !mTxtCenter.equals(that.mTxtCenter) : that.mTxtCenter != null) {
      return false;
    }
    if (mUnread != null ? !mUnread.equals(that.mUnread) : that.mUnread != null) {
      return false;
    }
    if (mIndex != that.mIndex) {
      return false;
    }
    if (mImgRightVisible != that.mImgRightVisible) {
      return false;
    }
    if (mSwitchBtnVisible != that.mSwitchBtnVisible) {
      return false;
    }
    if (mIsVoiceEnable != that.mIsVoiceEnable) {
      return false;
    }
    if (mSwitchButton != null ? !mSwitchButton.equals(that.mSwitchButton) : that.mSwitchButton != null) {
      return false;
    }
    // MeOptionsController gives every row the same clickSubject, so the rows it builds match on
    // this field.
    if (mIntegerPublishSubject != null ? !mIntegerPublishSubject.equals(that.mIntegerPublishSubject) : that.mIntegerPublishSubject != null) {
      return false;
    }
    if (mBooleanPublishSubject != null ? !mBooleanPublishSubject.equals(that.mBooleanPublishSubject) : that.mBooleanPublishSubject != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each step computes 31 * previous + field, with callbacks and booleans counted as 1 or 0, so
    // models that are equal under equals get the same hash.
    _result = 31 * _result + (bindCallback_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (unbindCallback_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateCallback_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedCallback_epoxyGeneratedModel != null ? 1 : 0);
    // mImg and mIndex enter as their raw int values; a null text, switch button or subject counts
    // as 0.
    _result = 31 * _result + mImg;
    _result = 31 * _result + (mTxt != null ? mTxt.hashCode() : 0);
    _result = 31 * _result + (mTxtRight != null ? mTxtRight.hashCode() : 0);
    _result = 31 * _result + (mTxtCenter != null ? mTxtCenter.hashCode() : 0);
    _result = 31 * _result + (mUnread != null ? mUnread.hashCode() : 0);
    _result = 31 * _result + mIndex;
    _result = 31 * _result + (mImgRightVisible ? 1 : 0);
    _result = 31 * _result + (mSwitchBtnVisible ? 1 : 0);
    _result = 31 * _result + (mIsVoiceEnable ? 1 : 0);
    _result = 31 * _result + (mSwitchButton != null ? mSwitchButton.hashCode() : 0);
    _result = 31 * _result + (mIntegerPublishSubject != null ? mIntegerPublishSubject.hashCode() : 0);
    _result = 31 * _result + (mBooleanPublishSubject != null ? mBooleanPublishSubject.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The label reads MeOptionsItemModel_ and leaves out the listener fields; the base class text
    // is appended last.
    return "MeOptionsItemModel_{"
        + "mImg=" + mImg
        + ", mTxt=" + mTxt
        + ", mTxtRight=" + mTxtRight
        + ", mTxtCenter=" + mTxtCenter
        + ", mUnread=" + mUnread
        + ", mIndex=" + mIndex
        + ", mImgRightVisible=" + mImgRightVisible
        + ", mSwitchBtnVisible=" + mSwitchBtnVisible
        + ", mIsVoiceEnable=" + mIsVoiceEnable
        + ", mSwitchButton=" + mSwitchButton
        + ", mIntegerPublishSubject=" + mIntegerPublishSubject
        + ", mBooleanPublishSubject=" + mBooleanPublishSubject
        + "}"
        + super.toString();
  }

  /**
   * The base unbind runs before the unbind callback, so the callback sees the holder after the
   * base class has handled it.
   */
  @Override
  public void unbind(MeOptionsItemModel.ViewHolder holder) {
    super.unbind(holder);

    if (unbindCallback_epoxyGeneratedModel != null) {
      unbindCallback_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * This and the other id overloads delegate to EpoxyModel and only narrow the return type to this
   * builder, for chaining.
   */
  @Override
  public MeOptionsItemModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MeOptionsItemModelBuilder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MeOptionsItemModelBuilder id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MeOptionsItemModelBuilder id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MeOptionsItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Overrides the item_me default from getDefaultLayout for this model.
   */
  @Override
  public MeOptionsItemModelBuilder layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MeOptionsItemModelBuilder setTxt(String txt) {
    // Like every setter here, this calls onMutation() before writing its field. New setters should keep
    // that order.
    onMutation();
    this.mTxt = txt;
    return this;
  }

  /**
   * Getters return the raw field with no copy or default; getTxt returns null until setTxt is
   * called, and again after reset.
   */
  public String getTxt() {
    return mTxt;
  }

  @Override
  public MeOptionsItemModelBuilder setTxtRight(String txtRight) {
    onMutation();
    this.mTxtRight = txtRight;
    return this;
  }

  public String getTxtRight() {
    return mTxtRight;
  }

  @Override
  public MeOptionsItemModelBuilder setTxtCenter(String txtCenter) {
    onMutation();
    this.mTxtCenter = txtCenter;
    return this;
  }

  public String getTxtCenter() {
    return mTxtCenter;
  }

  @Override
  public MeOptionsItemModelBuilder setUnread(String unread) {
    onMutation();
    this.mUnread = unread;
    return this;
  }

  public String getUnread() {
    return mUnread;
  }

  /**
   * The parameter shares the field's name, so this.mIndex is needed; a bare mIndex = mIndex would
   * assign the parameter to itself and leave the field unchanged.
   */
  @Override
  public MeOptionsItemModelBuilder setIndex(int mIndex) {
    onMutation();
    this.mIndex = mIndex;
    return this;
  }

  public int getIndex() {
    return mIndex;
  }

  @Override
  public MeOptionsItemModelBuilder setImgRightVisible(boolean isImgRightVisible) {
    onMutation();
    this.mImgRightVisible = isImgRightVisible;
    return this;
  }

  public boolean isImgRightVisible() {
    return mImgRightVisible;
  }

  @Override
  public MeOptionsItemModelBuilder setSwitchBtnVisible(boolean isSwitchBtnVisible) {
    onMutation();
    this.mSwitchBtnVisible = isSwitchBtnVisible;
    return this;
  }

  public boolean isSwitchBtnVisible() {
    return mSwitchBtnVisible;
  }

  @Override
  public MeOptionsItemModelBuilder setVoiceEnable(boolean isVoiceEnable) {
    onMutation();
    this.mIsVoiceEnable = isVoiceEnable;
    return this;
  }

  public boolean isVoiceEnable() {
    return mIsVoiceEnable;
  }

  /**
   * The setter and getter are named ImgRes but store mImg, the field that equals, hashCode and
   * reset use.
   */
  @Override
  public MeOptionsItemModelBuilder setImgRes(int imgRes) {
    onMutation();
    this.mImg = imgRes;
    return this;
  }

  public int getImgRes() {
    return mImg;
  }

  /**
   * The model keeps the SwitchButton instance itself, and it enters equals and hashCode through
   * SwitchButton's own equals and hashCode.
   */
  @Override
  public MeOptionsItemModelBuilder setSwitchButton(SwitchButton switchButton) {
    onMutation();
    this.mSwitchButton = switchButton;
    return this;
  }

  public SwitchButton getSwitchButton() {
    return mSwitchButton;
  }

  /**
   * Stores the subject reference as given; MeOptionsController passes one shared subject to every
   * row.
   */
  @Override
  public MeOptionsItemModelBuilder setIntegerPublishSubject(PublishSubject<Integer> clickSubject) {
    onMutation();
    this.mIntegerPublishSubject = clickSubject;
    return this;
  }

  public PublishSubject<Integer> getIntegerPublishSubject() {
    return mIntegerPublishSubject;
  }

  @Override
  public MeOptionsItemModelBuilder setBooleanPublishSubject(PublishSubject<Boolean> checkedSubject) {
    onMutation();
    this.mBooleanPublishSubject = checkedSubject;
    return this;
  }

  public PublishSubject<Boolean> getBooleanPublishSubject() {
    return mBooleanPublishSubject;
  }

  /**
   * The varargs Number overload of id, delegated like the others.
   */
  @Override
  public MeOptionsItemModelBuilder id(@Nullable Number... key) {
    super.id(key);
    return this;
  }

  /**
   * Callback setters call onMutation like the field setters do, because the presence of each
   * callback affects equals and hashCode.
   */
  @Override
  public MeOptionsItemModelBuilder setBindCallback(OnModelBoundListener<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> bindCallback) {
    onMutation();
    this.bindCallback_epoxyGeneratedModel = bindCallback;
    return this;
  }

  @Override
  public MeOptionsItemModelBuilder setUnbindCallback(OnModelUnboundListener<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> unbindCallback) {
    onMutation();
    this.unbindCallback_epoxyGeneratedModel = unbindCallback;
    return this;
  }

  @Override
  public MeOptionsItemModelBuilder setVisibilityStateCallback(OnModelVisibilityStateChangedListener<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> visibilityStateCallback) {
    onMutation();
    this.visibilityStateCallback_epoxyGeneratedModel = visibilityStateCallback;
    return this;
  }

  @Override
  public MeOptionsItemModelBuilder setVisibilityChangedCallback(OnModelVisibilityChangedListener<MeOptionsItemModelBuilder, MeOptionsItemModel.ViewHolder> visibilityChangedCallback) {
    onMutation();
    this.visibilityChangedCallback_epoxyGeneratedModel = visibilityChangedCallback;
    return this;
  }

  /**
   * Delegates to EpoxyModel.spanSizeOverride and returns this for chaining.
   */
  @Override
  public MeOptionsItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * The position argument lets the error name the row; epoxyHolder and viewHolder are not read
   * here.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, MeOptionsItemModel.ViewHolder viewHolder, int position) {
    // validateStateHasNotChangedSinceAdded is called with the "added to the controller" message
    // before binding takes place.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int top, int bottom, MeOptionsItemModel.ViewHolder viewHolder) {
    // The listener is called before the base class method, with the model first, then the holder
    // and the reported values.
    if (visibilityChangedCallback_epoxyGeneratedModel != null) {
      visibilityChangedCallback_epoxyGeneratedModel.onVisibilityChanged(this, viewHolder
, percentVisibleHeight, percentVisibleWidth, top, bottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, top, bottom, viewHolder);
  }

  @Override
  public void onVisibilityStateChanged(int position, MeOptionsItemModel.ViewHolder viewHolder) {
    // Same order as onVisibilityChanged: the listener first, then the base class.
    if (visibilityStateCallback_epoxyGeneratedModel != null) {
      visibilityStateCallback_epoxyGeneratedModel.onVisibilityStateChanged(this, viewHolder
, position);
    }
    super.onVisibilityStateChanged(position, viewHolder);
  }

  @Override
  public void handlePostBind(MeOptionsItemModel.ViewHolder viewHolder, int position) {
    // The callback runs first. Only after it does validateStateHasNotChangedSinceAdded get the "changed during the bind call"
    // message.
    if (bindCallback_epoxyGeneratedModel != null) {
      bindCallback_epoxyGeneratedModel.onModelBound(this, viewHolder, position);
    }

    // Because this check runs after the callback, any change the callback makes to the model falls
    // within it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Clears every field that equals compares, in the same order, then calls super.reset. A field
   * added to equals without a line here would keep its old value after reset.
   */
  @Override
  public MeOptionsItemModelBuilder reset() {
    bindCallback_epoxyGeneratedModel = null;
    unbindCallback_epoxyGeneratedModel = null;
    visibilityStateCallback_epoxyGeneratedModel = null;
    visibilityChangedCallback_epoxyGeneratedModel = null;
    mImg = 0;
    mTxt = null;
    mTxtRight = null;
    mTxtCenter = null;
    mUnread = null;
    mIndex = 0;
    mImgRightVisible = false;
    mSwitchBtnVisible = false;
    mIsVoiceEnable = false;
    mSwitchButton = null;
    mIntegerPublishSubject = null;
    mBooleanPublishSubject = null;
    super.reset();
    return this;
  }

  /**
   * show, show(boolean) and hide delegate to EpoxyModel and return this, so visibility can be set
   * inside a chain.
   */
  @Override
  public MeOptionsItemModelBuilder show() {
    super.show();
    return this;
  }

  @Override
  public MeOptionsItemModelBuilder show(boolean shouldBeShown) {
    super.show(shouldBeShown);
    return this;
  }

  @Override
  public MeOptionsItemModelBuilder hide() {
    super.hide();
    return this;
  }
}
