/*
 * Holds typed references to the views of the item_service_reminder layout, whose root is a
 * MaterialCardView containing four MaterialTextViews, a ShapeableImageView and a ConstraintLayout
 * Group. Both inflate overloads end in bind, which finds each child by ID and hands the set to the
 * private constructor. bind can also be called on a view that was inflated elsewhere. Instances
 * carry only these final references.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemServiceReminderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView due;

  /**
   * This is a ConstraintLayout Group: changing its visibility applies to the views it references
   * in the layout, not to a view of its own.
   */
  @NonNull
  public final Group groupVehicleInfo;

  @NonNull
  public final MaterialTextView serviceTaskName;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final MaterialTextView vehicleName;

  @NonNull
  public final ShapeableImageView vehicleThumbnail;

  private ItemServiceReminderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView due, @NonNull Group groupVehicleInfo,
      @NonNull MaterialTextView serviceTaskName, @NonNull MaterialTextView status,
      @NonNull MaterialTextView vehicleName, @NonNull ShapeableImageView vehicleThumbnail) {
    this.rootView = rootView;
    this.due = due;
    this.groupVehicleInfo = groupVehicleInfo;
    this.serviceTaskName = serviceTaskName;
    this.status = status;
    this.vehicleName = vehicleName;
    this.vehicleThumbnail = vehicleThumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from the container
    // while the inflater returns the root itself. addView then attaches it only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceReminderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.due;
      // findChildViewById searches the views below rootView. The result is cast to
      // MaterialTextView on assignment, so a view of another type under this ID throws a
      // ClassCastException instead of breaking out.
      MaterialTextView due = ViewBindings.findChildViewById(rootView, id);
      if (due == null) {
        break missingId;
      }

      id = R.id.group_vehicle_info;
      Group groupVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupVehicleInfo == null) {
        break missingId;
      }

      id = R.id.service_task_name;
      MaterialTextView serviceTaskName = ViewBindings.findChildViewById(rootView, id);
      if (serviceTaskName == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      MaterialTextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      id = R.id.vehicle_thumbnail;
      ShapeableImageView vehicleThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (vehicleThumbnail == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a MaterialCardView. Each reference passed here is
      // non-null because every lookup above was checked before reaching this line.
      return new ItemServiceReminderBinding((MaterialCardView) rootView, due, groupVehicleInfo,
          serviceTaskName, status, vehicleName, vehicleThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
