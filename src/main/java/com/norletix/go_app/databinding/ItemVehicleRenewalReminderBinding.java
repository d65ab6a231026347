/*
 * Holds typed references to the two text views of an inflated reminder card, so callers can reach
 * them without looking them up again. The inflate methods create the layout and pass its root to
 * bind; callers that already have a root view call bind directly. bind finds each child once, and
 * the object keeps those references. A missing child, or a root that is not a MaterialCardView,
 * makes bind throw instead of returning a partial object.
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

public final class ItemVehicleRenewalReminderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView itemVehicleRenewalReminderTvDue;

  @NonNull
  public final TextView itemVehicleRenewalReminderTvName;

  private ItemVehicleRenewalReminderBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView itemVehicleRenewalReminderTvDue,
      @NonNull TextView itemVehicleRenewalReminderTvName) {
    this.rootView = rootView;
    this.itemVehicleRenewalReminderTvDue = itemVehicleRenewalReminderTvDue;
    this.itemVehicleRenewalReminderTvName = itemVehicleRenewalReminderTvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleRenewalReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and then adds the view by hand, so the root's layout params
   * are computed against parent while bind still gets the inflated root rather than the parent. A
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemVehicleRenewalReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vehicle_renewal_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleRenewalReminderBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and falls to the throw, with id
    // still holding the resource id of the view that was not found.
    missingId: {
      id = R.id.item_vehicle_renewal_reminder_tv_due;
      TextView itemVehicleRenewalReminderTvDue = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleRenewalReminderTvDue == null) {
        break missingId;
      }

      id = R.id.item_vehicle_renewal_reminder_tv_name;
      TextView itemVehicleRenewalReminderTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleRenewalReminderTvName == null) {
        break missingId;
      }

      return new ItemVehicleRenewalReminderBinding((MaterialCardView) rootView,
          itemVehicleRenewalReminderTvDue, itemVehicleRenewalReminderTvName);
    }
    // Java keeps labels and local variables apart, so this string can share the label's name. If
    // the due text view is absent, the break happens before id is reassigned, so the message names
    // item_vehicle_renewal_reminder_tv_due and the name view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
