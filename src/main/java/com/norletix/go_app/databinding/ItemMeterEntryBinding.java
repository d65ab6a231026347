/*
 * Holds typed references to the four text views of the item_meter_entry layout, whose root is a
 * MaterialCardView rather than a ConstraintLayout. The inflate methods create the layout and call
 * bind, which finds each text view once, then either builds the binding or throws for the first
 * absent ID.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMeterEntryBinding implements ViewBinding {
  /**
   * The card root itself; getRoot returns it typed as MaterialCardView, so card-specific methods
   * need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView itemMeterEntryTxtDate;

  @NonNull
  public final TextView itemMeterEntryTxtMeterableType;

  @NonNull
  public final TextView itemMeterEntryTxtRelativeDate;

  @NonNull
  public final TextView itemMeterEntryTxtValue;

  private ItemMeterEntryBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView itemMeterEntryTxtDate, @NonNull TextView itemMeterEntryTxtMeterableType,
      @NonNull TextView itemMeterEntryTxtRelativeDate, @NonNull TextView itemMeterEntryTxtValue) {
    this.rootView = rootView;
    this.itemMeterEntryTxtDate = itemMeterEntryTxtDate;
    this.itemMeterEntryTxtMeterableType = itemMeterEntryTxtMeterableType;
    this.itemMeterEntryTxtRelativeDate = itemMeterEntryTxtRelativeDate;
    this.itemMeterEntryTxtValue = itemMeterEntryTxtValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeterEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeterEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because attachToRoot is false. It is added to parent only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_meter_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeterEntryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Each check jumps out of the labeled block with id still set to the view just searched for.
    // Example: if item_meter_entry_txt_date is absent, the first break fires and the remaining
    // three views are not searched.
    missingId: {
      id = R.id.item_meter_entry_txt_date;
      TextView itemMeterEntryTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (itemMeterEntryTxtDate == null) {
        break missingId;
      }

      id = R.id.item_meter_entry_txt_meterable_type;
      TextView itemMeterEntryTxtMeterableType = ViewBindings.findChildViewById(rootView, id);
      if (itemMeterEntryTxtMeterableType == null) {
        break missingId;
      }

      id = R.id.item_meter_entry_txt_relative_date;
      TextView itemMeterEntryTxtRelativeDate = ViewBindings.findChildViewById(rootView, id);
      if (itemMeterEntryTxtRelativeDate == null) {
        break missingId;
      }

      id = R.id.item_meter_entry_txt_value;
      TextView itemMeterEntryTxtValue = ViewBindings.findChildViewById(rootView, id);
      if (itemMeterEntryTxtValue == null) {
        break missingId;
      }

      // rootView must really be a MaterialCardView; any other root type throws ClassCastException
      // here, even after all four views were found.
      return new ItemMeterEntryBinding((MaterialCardView) rootView, itemMeterEntryTxtDate,
          itemMeterEntryTxtMeterableType, itemMeterEntryTxtRelativeDate, itemMeterEntryTxtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, and the message carries the full resource
    // name, not the raw int ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
