/*
 * Binds the item_contact_overview_details_header layout, a ConstraintLayout root holding one
 * MaterialButton, and exposes that button so callers can set its text or listeners. Both inflate
 * overloads inflate the layout and delegate to bind. bind finds the button by id and throws a
 * NullPointerException naming that id when it is absent.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class ItemContactOverviewDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemContactOverviewDetailsHeaderBtnSeeAll;

  private ItemContactOverviewDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemContactOverviewDetailsHeaderBtnSeeAll) {
    this.rootView = rootView;
    this.itemContactOverviewDetailsHeaderBtnSeeAll = itemContactOverviewDetailsHeaderBtnSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactOverviewDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactOverviewDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by the addView below. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_overview_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactOverviewDetailsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child view when it is missing.
    int id;
    missingId: {
      id = R.id.item_contact_overview_details_header_btn_see_all;
      MaterialButton itemContactOverviewDetailsHeaderBtnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (itemContactOverviewDetailsHeaderBtnSeeAll == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ItemContactOverviewDetailsHeaderBinding((ConstraintLayout) rootView,
          itemContactOverviewDetailsHeaderBtnSeeAll);
    }
    // Yields a package-qualified name such as
    // com.norletix.go_app:id/item_contact_overview_details_header_btn_see_all for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
