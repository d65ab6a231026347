/*
 * Abstract data binding for item_part_location, whose root is a MaterialCardView holding an icon,
 * three TextViews and a divider. It carries two bindable values, a PartLocation and a
 * View.OnClickListener, each with an abstract setter a concrete subclass must implement and a
 * getter that reads the protected field. The inflate and bind factories all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_part_location layout id,
 * using DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletix.go_app.R;
import com.norletix.go.common.model.PartLocation;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for item_part_location: one part location on a card (icon, name, aisle/row/bin,
 * quantity, divider). The bindable location and click listener are pushed into the views by the
 * generated implementation; the card itself is the root.
 */
public abstract class ItemPartLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemPartLocationImgIcon;

  @NonNull
  public final TextView itemPartLocationTvAisleRowBin;

  @NonNull
  public final TextView itemPartLocationTvName;

  @NonNull
  public final TextView itemPartLocationTvQuantity;

  @NonNull
  public final View itemPartLocationViewDivider;

  /**
   * The layout's root card.
   */
  @NonNull
  public final MaterialCardView itemPartLocationCardView;

  /**
   * Protected so an implementing subclass can write it; getPartLocation only reads it back.
   */
  @Bindable
  protected PartLocation mPartLocation;

  /**
   * Held alongside the location so the listener can be rebound with each item instead of being set
   * on views by callers.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The card is not among the parameters: it is taken from _root, while the other views arrive
   * already found.
   */
  protected ItemPartLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemPartLocationImgIcon, TextView itemPartLocationTvAisleRowBin, TextView itemPartLocationTvName, TextView itemPartLocationTvQuantity, View itemPartLocationViewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    // The root is cast, not looked up, so a root that is not a MaterialCardView throws
    // ClassCastException here.
    this.itemPartLocationCardView = (MaterialCardView) _root;
    this.itemPartLocationImgIcon = itemPartLocationImgIcon;
    this.itemPartLocationTvAisleRowBin = itemPartLocationTvAisleRowBin;
    this.itemPartLocationTvName = itemPartLocationTvName;
    this.itemPartLocationTvQuantity = itemPartLocationTvQuantity;
    this.itemPartLocationViewDivider = itemPartLocationViewDivider;
  }

  public abstract void setPartLocation(@Nullable PartLocation partLocation);

  @Nullable
  public PartLocation getPartLocation() {
    return mPartLocation;
  }

  /**
   * This is the binding's own setter, not View.setOnClickListener, since the binding is not a
   * View; which view receives the listener depends on the subclass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemPartLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root according to attachToRoot and returns the
    // binding typed by the explicit argument.
    return ViewDataBinding.<ItemPartLocationBinding>inflateInternal(inflater, R.layout.item_part_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPartLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root is given, so the card has no parent layout params until a caller adds it to a
    // container.
    return ViewDataBinding.<ItemPartLocationBinding>inflateInternal(inflater, R.layout.item_part_location, null, false, component);
  }

  public static ItemPartLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPartLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general type, so the result is cast; the layout
    // id chooses the binding built for view.
    return (ItemPartLocationBinding)bind(component, view, R.layout.item_part_location);
  }
}
