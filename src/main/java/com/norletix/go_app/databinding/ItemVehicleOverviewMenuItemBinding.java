/*
 * Wraps one vehicle overview menu row: the root plus two image views and two text views. Either
 * inflate overload creates the row and passes it to bind. bind finds the four views by id and
 * builds the holder, or throws naming the first id it did not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletix.go_app.R;

/**
 * Binds R.layout.item_vehicle_overview_menu_item: a vehicle overview menu row with its icon, title, count and chevron.
 */
public final class ItemVehicleOverviewMenuItemBinding implements ViewBinding {
  /**
   * bind casts its argument to this type, so the row layout needs a ConstraintLayout at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemVehicleOverviewMenuItemImgIcon;

  @NonNull
  public final ImageView itemVehicleOverviewMenuItemIvChevron;

  @NonNull
  public final TextView itemVehicleOverviewMenuItemTvCount;

  @NonNull
  public final TextView itemVehicleOverviewMenuItemTvTitle;

  private ItemVehicleOverviewMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemVehicleOverviewMenuItemImgIcon,
      @NonNull ImageView itemVehicleOverviewMenuItemIvChevron,
      @NonNull TextView itemVehicleOverviewMenuItemTvCount,
      @NonNull TextView itemVehicleOverviewMenuItemTvTitle) {
    this.rootView = rootView;
    this.itemVehicleOverviewMenuItemImgIcon = itemVehicleOverviewMenuItemImgIcon;
    this.itemVehicleOverviewMenuItemIvChevron = itemVehicleOverviewMenuItemIvChevron;
    this.itemVehicleOverviewMenuItemTvCount = itemVehicleOverviewMenuItemTvCount;
    this.itemVehicleOverviewMenuItemTvTitle = itemVehicleOverviewMenuItemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleOverviewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row. Without a parent, layout_ attributes on the row's root element get
    // no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleOverviewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the row and not parent.
    // Attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_vehicle_overview_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleOverviewMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // If the icon and chevron resolve but the count text does not, id is
    // R.id.item_vehicle_overview_menu_item_tv_count at the break, and the title lookup never
    // happens.
    missingId: {
      id = R.id.item_vehicle_overview_menu_item_img_icon;
      // The result is cast to ImageView on assignment. An id on a view of another class gives
      // ClassCastException, not null.
      ImageView itemVehicleOverviewMenuItemImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewMenuItemImgIcon == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_menu_item_iv_chevron;
      ImageView itemVehicleOverviewMenuItemIvChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewMenuItemIvChevron == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_menu_item_tv_count;
      TextView itemVehicleOverviewMenuItemTvCount = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewMenuItemTvCount == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_menu_item_tv_title;
      TextView itemVehicleOverviewMenuItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewMenuItemTvTitle == null) {
        break missingId;
      }

      return new ItemVehicleOverviewMenuItemBinding((ConstraintLayout) rootView, itemVehicleOverviewMenuItemImgIcon, itemVehicleOverviewMenuItemIvChevron, itemVehicleOverviewMenuItemTvCount, itemVehicleOverviewMenuItemTvTitle);
    }
    // The message becomes, for example, "Missing required view with ID:" followed by a name ending
    // in id/item_vehicle_overview_menu_item_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
