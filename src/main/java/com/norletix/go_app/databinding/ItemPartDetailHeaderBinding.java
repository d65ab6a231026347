/*
 * Abstract data binding for item_part_detail_header, holding three TextViews, one
 * ShapeableImageView and a bindable Part. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_part_detail_header layout
 * id; the overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. setPart is abstract, so a concrete subclass must implement how the part reaches
 * the views.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletix.go_app.R;
import com.norletix.go_app.models.part.Part;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding for item_part_detail_header: category, description, image and number of one part.
 * The bindable part is pushed into the views by the generated implementation.
 */
public abstract class ItemPartDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemPartDetailHeaderPartCategory;

  @NonNull
  public final TextView itemPartDetailHeaderPartDescription;

  @NonNull
  public final ShapeableImageView itemPartDetailHeaderPartImage;

  @NonNull
  public final TextView itemPartDetailHeaderPartNumber;

  @Bindable
  protected Part mPart;

  /**
   * A subclass passes in the views it found in the inflated hierarchy; _localFieldCount goes to
   * ViewDataBinding unchanged and is not stored here.
   */
  protected ItemPartDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemPartDetailHeaderPartCategory, TextView itemPartDetailHeaderPartDescription, ShapeableImageView itemPartDetailHeaderPartImage, TextView itemPartDetailHeaderPartNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPartDetailHeaderPartCategory = itemPartDetailHeaderPartCategory;
    this.itemPartDetailHeaderPartDescription = itemPartDetailHeaderPartDescription;
    this.itemPartDetailHeaderPartImage = itemPartDetailHeaderPartImage;
    this.itemPartDetailHeaderPartNumber = itemPartDetailHeaderPartNumber;
  }

  /**
   * Taking null is allowed by the annotation, and getPart then reports null again.
   */
  public abstract void setPart(@Nullable Part part);

  /**
   * Returns the last part set, or null until set.
   */
  @Nullable
  public Part getPart() {
    return mPart;
  }

  @NonNull
  public static ItemPartDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so the default component is used; the root and
    // attach flag are passed through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root according to attachToRoot and returns the
    // binding for it, typed by the explicit type argument.
    return ViewDataBinding.<ItemPartDetailHeaderBinding>inflateInternal(inflater, R.layout.item_part_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPartDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root the inflated view gets no parent layout params until a caller adds it to a
    // container.
    return ViewDataBinding.<ItemPartDetailHeaderBinding>inflateInternal(inflater, R.layout.item_part_detail_header, null, false, component);
  }

  public static ItemPartDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPartDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general type, so the result is cast; the layout
    // id selects which binding to build for view.
    return (ItemPartDetailHeaderBinding)bind(component, view, R.layout.item_part_detail_header);
  }
}
