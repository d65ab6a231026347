/*
 * Declares an abstract data-binding holder for the update-required bottom sheet layout, with two
 * MaterialButtons and two TextViews as final fields set once in the constructor. Callers get an
 * instance in one of two ways: inflate passes the layout resource to
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Each overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated counterpart, so both paths end in the deprecated variants.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds typed references to the views of dialog_bottom_sheet_update_required. The data-binding
 * mapper builds the implementation.
 */
public abstract class DialogBottomSheetUpdateRequiredBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Hands the component, root view and local field count to ViewDataBinding before storing the
   * four view references, which then stay fixed for the life of the binding.
   */
  protected DialogBottomSheetUpdateRequiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonAction, MaterialButton buttonBack, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAction = buttonAction;
    this.buttonBack = buttonBack;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static DialogBottomSheetUpdateRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSheetUpdateRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload builds the same view tree and differs
    // only in parent, attachment and component.
    return ViewDataBinding.<DialogBottomSheetUpdateRequiredBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_update_required, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSheetUpdateRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSheetUpdateRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<DialogBottomSheetUpdateRequiredBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_update_required, null, false, component);
  }

  public static DialogBottomSheetUpdateRequiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSheetUpdateRequiredBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id along with the view so the matching binding class is produced; the
    // cast expects the view to come from dialog_bottom_sheet_update_required.
    return (DialogBottomSheetUpdateRequiredBinding)bind(component, view, R.layout.dialog_bottom_sheet_update_required);
  }
}
