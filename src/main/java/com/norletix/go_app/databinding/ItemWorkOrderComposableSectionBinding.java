/*
 * Wraps a constraint layout whose single required child is a ComposeView, a host for Compose
 * content inside this view hierarchy. The inflate overloads create the layout and pass its root to
 * bind, which checks for that child before any instance exists.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemWorkOrderComposableSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView itemWorkOrderComposableSectionCv;

  private ItemWorkOrderComposableSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView itemWorkOrderComposableSectionCv) {
    this.rootView = rootView;
    this.itemWorkOrderComposableSectionCv = itemWorkOrderComposableSectionCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderComposableSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root keeps no parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderComposableSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; root is added by hand so the returned root stays the inflated
    // layout, not the parent.
    View root = inflater.inflate(R.layout.item_work_order_composable_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderComposableSectionBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block; the missing-view error is thrown inline.
    int id = R.id.item_work_order_composable_section_cv;
    ComposeView itemWorkOrderComposableSectionCv = ViewBindings.findChildViewById(rootView, id);
    if (itemWorkOrderComposableSectionCv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException if rootView holds the ComposeView but is not itself a
    // ConstraintLayout.
    return new ItemWorkOrderComposableSectionBinding((ConstraintLayout) rootView,
        itemWorkOrderComposableSectionCv);
  }
}
