/*
 * Maps the item_service_task layout onto fields: a ConstraintLayout root, name and description
 * TextViews, an ImageView, a plain divider View, and a LinearLayoutCompat with a TextView for a
 * categorization line. The one-argument inflate forwards to the three-argument one, which
 * inflates, optionally attaches and calls bind. bind resolves all six children under the root and
 * either returns a fully populated instance or throws. A partially filled binding is never
 * created.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemServiceTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemServiceTaskDescription;

  /**
   * Typed as a plain View, so any widget under this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View itemServiceTaskDivider;

  @NonNull
  public final ImageView itemServiceTaskImg;

  @NonNull
  public final TextView itemServiceTaskName;

  /**
   * The container is found by its own ID. itemSubLineItemCategorizationTxt is searched for
   * separately from the root, so the code does not require the text to sit inside this container.
   */
  @NonNull
  public final LinearLayoutCompat itemSubLineItemCategorizationLl;

  @NonNull
  public final TextView itemSubLineItemCategorizationTxt;

  private ItemServiceTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemServiceTaskDescription, @NonNull View itemServiceTaskDivider,
      @NonNull ImageView itemServiceTaskImg, @NonNull TextView itemServiceTaskName,
      @NonNull LinearLayoutCompat itemSubLineItemCategorizationLl,
      @NonNull TextView itemSubLineItemCategorizationTxt) {
    this.rootView = rootView;
    this.itemServiceTaskDescription = itemServiceTaskDescription;
    this.itemServiceTaskDivider = itemServiceTaskDivider;
    this.itemServiceTaskImg = itemServiceTaskImg;
    this.itemServiceTaskName = itemServiceTaskName;
    this.itemSubLineItemCategorizationLl = itemSubLineItemCategorizationLl;
    this.itemSubLineItemCategorizationTxt = itemSubLineItemCategorizationTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are ignored, because LayoutInflater
    // only builds layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the result is the item root. The attachToParent flag only
    // controls the later addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.item_service_task_description;
      TextView itemServiceTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceTaskDescription == null) {
        break missingId;
      }

      id = R.id.item_service_task_divider;
      View itemServiceTaskDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceTaskDivider == null) {
        break missingId;
      }

      id = R.id.item_service_task_img;
      ImageView itemServiceTaskImg = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceTaskImg == null) {
        break missingId;
      }

      id = R.id.item_service_task_name;
      TextView itemServiceTaskName = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceTaskName == null) {
        break missingId;
      }

      id = R.id.item_sub_line_item_categorization_ll;
      LinearLayoutCompat itemSubLineItemCategorizationLl = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemCategorizationLl == null) {
        break missingId;
      }

      id = R.id.item_sub_line_item_categorization_txt;
      TextView itemSubLineItemCategorizationTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemCategorizationTxt == null) {
        break missingId;
      }

      return new ItemServiceTaskBinding((ConstraintLayout) rootView, itemServiceTaskDescription,
          itemServiceTaskDivider, itemServiceTaskImg, itemServiceTaskName,
          itemSubLineItemCategorizationLl, itemSubLineItemCategorizationTxt);
    }
    // This line is reached only after a break. id still holds the last ID tried, which is the
    // missing one, for example item_service_task_img if the description and divider were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
