/*
 * Declares the data-binding class for dialog_bottom_sheet_issues_actions: fields for its buttons
 * and divider, a constructor that passes the binding component, root and local field count to
 * ViewDataBinding, and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The concrete instance therefore comes from the data-binding library rather
 * than from a constructor call here. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

/**
 * Binds dialog_bottom_sheet_issues_actions, which has eight MaterialButtons and one
 * MaterialDivider under a LinearLayout root. The data-binding mapper builds the implementation.
 */
public abstract class DialogBottomSheetIssuesActionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addToExistingServiceEntry;

  @NonNull
  public final MaterialButton addToExistingWorkOrder;

  @NonNull
  public final MaterialButton addToNewServiceEntry;

  @NonNull
  public final MaterialButton addToNewWorkOrder;

  @NonNull
  public final MaterialButton assignToContact;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialButton toggleWatching;

  /**
   * _localFieldCount is forwarded unchanged to the superclass. The view references are stored as
   * given, with no lookup or null check here.
   */
  protected DialogBottomSheetIssuesActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addToExistingServiceEntry, MaterialButton addToExistingWorkOrder, MaterialButton addToNewServiceEntry, MaterialButton addToNewWorkOrder, MaterialButton assignToContact, MaterialButton close, MaterialButton delete, MaterialDivider divider, MaterialButton toggleWatching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToExistingServiceEntry = addToExistingServiceEntry;
    this.addToExistingWorkOrder = addToExistingWorkOrder;
    this.addToNewServiceEntry = addToNewServiceEntry;
    this.addToNewWorkOrder = addToNewWorkOrder;
    this.assignToContact = assignToContact;
    this.close = close;
    this.delete = delete;
    this.divider = divider;
    this.toggleWatching = toggleWatching;
  }

  @NonNull
  public static DialogBottomSheetIssuesActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; root and attachToRoot are
    // passed through to inflateInternal as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSheetIssuesActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSheetIssuesActionsBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_issues_actions, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSheetIssuesActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the component overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSheetIssuesActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSheetIssuesActionsBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_issues_actions, null, false, component);
  }

  public static DialogBottomSheetIssuesActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSheetIssuesActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class.
    // The layout id ties the view to dialog_bottom_sheet_issues_actions.
    return (DialogBottomSheetIssuesActionsBinding)bind(component, view, R.layout.dialog_bottom_sheet_issues_actions);
  }
}
