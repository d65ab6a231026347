/*
 * Abstract binding for the item_part_set_quantity layout, holding four views and two bindable
 * variables: a quantity string and a click listener. The static inflate overloads inflate the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is
 * already inflated. The setters are abstract, so a subclass decides how a change of quantity or
 * listener reaches the views, while the getters return the stored fields.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletix.go_app.R;

public abstract class ItemPartSetQuantityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView partSetIcon;

  @NonNull
  public final TextView partSetLabel;

  @NonNull
  public final TextView partSetQty;

  @NonNull
  public final ConstraintLayout partSetSurface;

  @Bindable
  protected String mQuantity;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The subclass passes the views after mapping them from the layout; _localFieldCount is the
   * number of observable fields the binding watches.
   */
  protected ItemPartSetQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView partSetIcon, TextView partSetLabel, TextView partSetQty,
      ConstraintLayout partSetSurface) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partSetIcon = partSetIcon;
    this.partSetLabel = partSetLabel;
    this.partSetQty = partSetQty;
    this.partSetSurface = partSetSurface;
  }

  public abstract void setQuantity(@Nullable String quantity);

  @Nullable
  public String getQuantity() {
    return mQuantity;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemPartSetQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated four-argument form is where the
    // inflation happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartSetQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPartSetQuantityBinding>inflateInternal(inflater, R.layout.item_part_set_quantity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPartSetQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartSetQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPartSetQuantityBinding>inflateInternal(inflater, R.layout.item_part_set_quantity, null, false, component);
  }

  public static ItemPartSetQuantityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPartSetQuantityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the superclass finds or creates for this view and the
    // item_part_set_quantity layout id.
    return (ItemPartSetQuantityBinding)bind(component, view, R.layout.item_part_set_quantity);
  }
}
