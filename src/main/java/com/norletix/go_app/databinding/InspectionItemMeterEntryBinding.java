/*
 * Binds the inspection_item_meter_entry layout to typed references. inflate creates the view tree
 * and hands it to bind, which looks up fourteen ids below the root, wraps the two void banners in
 * their own bindings and passes everything to the private constructor. The object holds nothing
 * but these final references, so one instance stays usable for as long as the inflated views live.
 * Calling bind again on the same root builds a second holder pointing at the same views; it does
 * not change the first. If any id is absent, binding stops with a NullPointerException that names
 * that id.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

/**
 * Binding for inspection_item_meter_entry: the primary meter's views, and the secondary meter's inside
 * inspectionItemMeterEntryClSecondary.
 */
public final class InspectionItemMeterEntryBinding implements ViewBinding {
  /**
   * Filled from the view given to bind after it is cast to ConstraintLayout, and returned as is by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The secondary fields below are looked up from the outer root, not from inside this container,
   * so they are found wherever they sit under that root.
   */
  @NonNull
  public final ConstraintLayout inspectionItemMeterEntryClSecondary;

  @NonNull
  public final EditText inspectionItemMeterEntryEtPrimary;

  @NonNull
  public final EditText inspectionItemMeterEntryEtSecondary;

  @NonNull
  public final ImageView inspectionItemMeterEntryImgPrimary;

  @NonNull
  public final ImageView inspectionItemMeterEntryImgSecondary;

  @NonNull
  public final ImageView inspectionItemMeterEntryIvPrimaryCancelIcon;

  @NonNull
  public final ImageView inspectionItemMeterEntryIvSecondaryCancelIcon;

  /**
   * Holds a nested binding built by bind from the view under this id, not the banner view itself.
   */
  @NonNull
  public final LinearLayoutMarkedAsVoidBinding inspectionItemMeterEntryLlPrimaryVoid;

  @NonNull
  public final LinearLayoutMarkedAsVoidBinding inspectionItemMeterEntryLlSecondaryVoid;

  @NonNull
  public final TextView inspectionItemMeterEntryTxtPrimary;

  @NonNull
  public final TextView inspectionItemMeterEntryTxtPrimaryName;

  @NonNull
  public final TextView inspectionItemMeterEntryTxtSecondary;

  @NonNull
  public final TextView inspectionItemMeterEntryTxtSecondaryName;

  @NonNull
  public final TextView inspectionItemMeterEntryTxtSecondaryOptional;

  /**
   * Private, so instances come only from bind; it stores the references unchecked and relies on
   * bind having rejected every null first.
   */
  private InspectionItemMeterEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inspectionItemMeterEntryClSecondary,
      @NonNull EditText inspectionItemMeterEntryEtPrimary,
      @NonNull EditText inspectionItemMeterEntryEtSecondary,
      @NonNull ImageView inspectionItemMeterEntryImgPrimary,
      @NonNull ImageView inspectionItemMeterEntryImgSecondary,
      @NonNull ImageView inspectionItemMeterEntryIvPrimaryCancelIcon,
      @NonNull ImageView inspectionItemMeterEntryIvSecondaryCancelIcon,
      @NonNull LinearLayoutMarkedAsVoidBinding inspectionItemMeterEntryLlPrimaryVoid,
      @NonNull LinearLayoutMarkedAsVoidBinding inspectionItemMeterEntryLlSecondaryVoid,
      @NonNull TextView inspectionItemMeterEntryTxtPrimary,
      @NonNull TextView inspectionItemMeterEntryTxtPrimaryName,
      @NonNull TextView inspectionItemMeterEntryTxtSecondary,
      @NonNull TextView inspectionItemMeterEntryTxtSecondaryName,
      @NonNull TextView inspectionItemMeterEntryTxtSecondaryOptional) {
    this.rootView = rootView;
    this.inspectionItemMeterEntryClSecondary = inspectionItemMeterEntryClSecondary;
    this.inspectionItemMeterEntryEtPrimary = inspectionItemMeterEntryEtPrimary;
    this.inspectionItemMeterEntryEtSecondary = inspectionItemMeterEntryEtSecondary;
    this.inspectionItemMeterEntryImgPrimary = inspectionItemMeterEntryImgPrimary;
    this.inspectionItemMeterEntryImgSecondary = inspectionItemMeterEntryImgSecondary;
    this.inspectionItemMeterEntryIvPrimaryCancelIcon = inspectionItemMeterEntryIvPrimaryCancelIcon;
    this.inspectionItemMeterEntryIvSecondaryCancelIcon = inspectionItemMeterEntryIvSecondaryCancelIcon;
    this.inspectionItemMeterEntryLlPrimaryVoid = inspectionItemMeterEntryLlPrimaryVoid;
    this.inspectionItemMeterEntryLlSecondaryVoid = inspectionItemMeterEntryLlSecondaryVoid;
    this.inspectionItemMeterEntryTxtPrimary = inspectionItemMeterEntryTxtPrimary;
    this.inspectionItemMeterEntryTxtPrimaryName = inspectionItemMeterEntryTxtPrimaryName;
    this.inspectionItemMeterEntryTxtSecondary = inspectionItemMeterEntryTxtSecondary;
    this.inspectionItemMeterEntryTxtSecondaryName = inspectionItemMeterEntryTxtSecondaryName;
    this.inspectionItemMeterEntryTxtSecondaryOptional = inspectionItemMeterEntryTxtSecondaryOptional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionItemMeterEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionItemMeterEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; the inflater
    // never attaches it, because attaching is done separately below.
    View root = inflater.inflate(R.layout.inspection_item_meter_entry, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so an absent id raises its exception when the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and the first absent id is reported. The views are searched
   * among the descendants of rootView, so the item's own root or the root it was inflated into
   * may be given, as long as it is a ConstraintLayout.
   */
  @NonNull
  public static InspectionItemMeterEntryBinding bind(@NonNull View rootView) {
    // Updated before each lookup; a break out of the labelled block leaves here the id whose view
    // was not found.
    int id;
    missingId: {
      id = R.id.inspection_item_meter_entry_cl_secondary;
      // ViewBindings.findChildViewById searches the subtrees of rootView's children, so rootView's
      // own id never matches, and a root that is not a ViewGroup yields null at this first lookup.
      ConstraintLayout inspectionItemMeterEntryClSecondary = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemMeterEntryClSecondary == null) {
        break missingId;
      }

      id = R.id.inspection_item_meter_entry_et_primary;
      // The generic result is cast to EditText on assignment, so a view of another class under
      // this id throws ClassCastException here rather than the missing-id error.
      EditText inspectionItemMeterEntryEtPrimary = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemMeterEntryEtPrimary == null) {
        break missingId;
      }

      id = R.id.inspection_item_meter_entry_et_secondary;
      EditText inspectionItemMeterEntryEtSecondary = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemMeterEntryEtSecondary == null) {
        break missingId;
      }

      id = R.id.inspection_item_meter_entry_img_primary;
      ImageView inspectionItemMeterEntryImgPrimary = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemMeterEntryImgPrimary == null) {
        break missingId;
      }

      id = R.id.inspection_item_meter_entry_img_secondary;
      ImageView inspectionItemMeterEntryImgSecondary = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemMeterEntryImgSecondary == null) {
        break missingId;
      }

      id = R.id.inspection_item_meter_entry_iv_primary_cancel_icon;
      ImageView inspectionItemMeterEntryIvPrimaryCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemMeterEntryIvPrimaryCancelIcon == null) {
        break missingId;
      }

      id = R.id.inspection_item_meter_entry_iv_secondary_cancel_icon;
      ImageView inspectionItemMeterEntryIvSecondaryCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemMeterEntryIvSecondaryCancelIcon == null) {
        break missingId;
      }

      id = R.id.inspection_item_meter_entry_ll_primary_void;
      View inspectionItemMeterEntryLlPrimaryVoid = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemMeterEntryLlPrimaryVoid == null) {
        break missingId;
      }
      // The nested bind runs as soon as the banner view is found, before the secondary banner and
      // the text views are looked up, so anything it throws comes ahead of a later absent id.
      LinearLayoutMarkedAsVoidBinding bindInspectionItemMeterEntryLlPrimaryVoid = LinearLayoutMarkedAsVoidBinding.bind(inspectionItemMeterEntryLlPrimaryVoid);

      id = R.id.inspection_item_meter_entry_ll_secondary_void;
      View inspectionItemMeterEntryLlSecondaryVoid = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemMeterEntryLlSecondaryVoid == null) {
        break missingId;
      }
      LinearLayoutMarkedAsVoidBinding bindInspectionItemMeterEntryLlSecondaryVoid = LinearLayoutMarkedAsVoidBinding.bind(inspectionItemMeterEntryLlSecondaryVoid);

      id = R.id.inspection_item_meter_entry_txt_primary;
      TextView inspectionItemMeterEntryTxtPrimary = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemMeterEntryTxtPrimary == null) {
        break missingId;
      }

      id = R.id.inspection_item_meter_entry_txt_primary_name;
      TextView inspectionItemMeterEntryTxtPrimaryName = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemMeterEntryTxtPrimaryName == null) {
        break missingId;
      }

      id = R.id.inspection_item_meter_entry_txt_secondary;
      TextView inspectionItemMeterEntryTxtSecondary = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemMeterEntryTxtSecondary == null) {
        break missingId;
      }

      id = R.id.inspection_item_meter_entry_txt_secondary_name;
      TextView inspectionItemMeterEntryTxtSecondaryName = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemMeterEntryTxtSecondaryName == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all fourteen ids resolved.
      id = R.id.inspection_item_meter_entry_txt_secondary_optional;
      TextView inspectionItemMeterEntryTxtSecondaryOptional = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemMeterEntryTxtSecondaryOptional == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root of another type passes
      // every lookup and then fails with ClassCastException. Arguments must follow the
      // constructor's parameter order; many share a type, so a swap would compile and bind the
      // wrong view.
      return new InspectionItemMeterEntryBinding((ConstraintLayout) rootView, inspectionItemMeterEntryClSecondary, inspectionItemMeterEntryEtPrimary, inspectionItemMeterEntryEtSecondary, inspectionItemMeterEntryImgPrimary, inspectionItemMeterEntryImgSecondary, inspectionItemMeterEntryIvPrimaryCancelIcon, inspectionItemMeterEntryIvSecondaryCancelIcon, bindInspectionItemMeterEntryLlPrimaryVoid, bindInspectionItemMeterEntryLlSecondaryVoid, inspectionItemMeterEntryTxtPrimary, inspectionItemMeterEntryTxtPrimaryName, inspectionItemMeterEntryTxtSecondary, inspectionItemMeterEntryTxtSecondaryName, inspectionItemMeterEntryTxtSecondaryOptional);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in
    // id/inspection_item_meter_entry_txt_primary when only that TextView is absent; an id unknown
    // to the resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
