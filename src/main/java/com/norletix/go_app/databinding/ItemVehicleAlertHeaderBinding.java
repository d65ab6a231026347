/*
 * Wraps the item_vehicle_alert_header layout: a FrameLayout root holding two text views, a nested
 * FrameLayout and an options button. inflate builds the tree and bind resolves the four children
 * in order. Any missing child produces a NullPointerException naming its id, so a returned binding
 * always has every field set.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

/**
 * Immutable; the constructor is private and reached only from bind after all lookups succeed.
 */
public final class ItemVehicleAlertHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemVehicleAlertHeaderTxtNumber;

  /**
   * A FrameLayout, not a text view. A view under this id of any other class fails with a
   * ClassCastException during bind.
   */
  @NonNull
  public final FrameLayout itemVehicleAlertHeaderTxtNumberFl;

  @NonNull
  public final TextView itemVehicleAlertHeaderTxtTitle;

  /**
   * Found by the id options_button, which has no layout prefix; the search is confined to this
   * root.
   */
  @NonNull
  public final AppCompatButton optionsButton;

  private ItemVehicleAlertHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemVehicleAlertHeaderTxtNumber,
      @NonNull FrameLayout itemVehicleAlertHeaderTxtNumberFl,
      @NonNull TextView itemVehicleAlertHeaderTxtTitle, @NonNull AppCompatButton optionsButton) {
    this.rootView = rootView;
    this.itemVehicleAlertHeaderTxtNumber = itemVehicleAlertHeaderTxtNumber;
    this.itemVehicleAlertHeaderTxtNumberFl = itemVehicleAlertHeaderTxtNumberFl;
    this.itemVehicleAlertHeaderTxtTitle = itemVehicleAlertHeaderTxtTitle;
    this.optionsButton = optionsButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleAlertHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleAlertHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; attachToParent
    // true requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.item_vehicle_alert_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleAlertHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups go number text, its FrameLayout, title, options button. If the title and button are
    // both missing, the exception names item_vehicle_alert_header_txt_title and the button is
    // never searched.
    missingId: {
      id = R.id.item_vehicle_alert_header_txt_number;
      TextView itemVehicleAlertHeaderTxtNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleAlertHeaderTxtNumber == null) {
        break missingId;
      }

      id = R.id.item_vehicle_alert_header_txt_number_fl;
      FrameLayout itemVehicleAlertHeaderTxtNumberFl = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleAlertHeaderTxtNumberFl == null) {
        break missingId;
      }

      id = R.id.item_vehicle_alert_header_txt_title;
      TextView itemVehicleAlertHeaderTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleAlertHeaderTxtTitle == null) {
        break missingId;
      }

      id = R.id.options_button;
      AppCompatButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      // Requires the root itself to be a FrameLayout, separate from the nested FrameLayout child.
      return new ItemVehicleAlertHeaderBinding((FrameLayout) rootView,
          itemVehicleAlertHeaderTxtNumber, itemVehicleAlertHeaderTxtNumberFl,
          itemVehicleAlertHeaderTxtTitle, optionsButton);
    }
    // Converts the id left by the failing lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
