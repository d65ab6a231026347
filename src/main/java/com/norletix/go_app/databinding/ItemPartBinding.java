/*
 * Abstract base for a part list row binding. It exposes the row's five views as public fields and
 * holds three bindable variables (location, listener, part), whose setters are left to a subclass
 * that does the dirty tracking and view updates. The static inflate and bind methods ask the data
 * binding library for the concrete binding of R.layout.item_part. The overloads without a
 * component use DataBindingUtil's default component.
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
import com.norletix.go_app.features.parts.list.PartListAdapter;
import com.norletix.go_app.models.part.Part;
import com.norletix.go.common.model.PartLocation;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The getters only return the stored fields; setting a value goes through the abstract setters,
 * which also schedule a rebind.
 */
public abstract class ItemPartBinding extends ViewDataBinding {
  @NonNull
  public final TextView partCategory;

  @NonNull
  public final TextView partDescription;

  @NonNull
  public final ShapeableImageView partImage;

  @NonNull
  public final TextView partNumber;

  @NonNull
  public final TextView partQuantity;

  /**
   * Protected so that the subclass setters can write them directly before they mark the binding
   * dirty.
   */
  @Bindable
  protected PartLocation mPartLocation;

  @Bindable
  protected PartListAdapter.Listener mPartListener;

  @Bindable
  protected Part mPart;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * arrive already located from the inflated layout.
   */
  protected ItemPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView partCategory, TextView partDescription, ShapeableImageView partImage,
      TextView partNumber, TextView partQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partCategory = partCategory;
    this.partDescription = partDescription;
    this.partImage = partImage;
    this.partNumber = partNumber;
    this.partQuantity = partQuantity;
  }

  /**
   * The implementation stores the location and reruns only the bindings that depend on it.
   */
  public abstract void setPartLocation(@Nullable PartLocation partLocation);

  @Nullable
  public PartLocation getPartLocation() {
    return mPartLocation;
  }

  public abstract void setPartListener(@Nullable PartListAdapter.Listener partListener);

  @Nullable
  public PartListAdapter.Listener getPartListener() {
    return mPartListener;
  }

  public abstract void setPart(@Nullable Part part);

  @Nullable
  public Part getPart() {
    return mPart;
  }

  @NonNull
  public static ItemPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates item_part and returns the binding registered for that layout id,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ItemPartBinding>inflateInternal(inflater, R.layout.item_part, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return ViewDataBinding.<ItemPartBinding>inflateInternal(inflater, R.layout.item_part, null, false, component);
  }

  public static ItemPartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPartBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding by layout id; the cast assumes the view was inflated from
    // item_part.
    return (ItemPartBinding)bind(component, view, R.layout.item_part);
  }
}
