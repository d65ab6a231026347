/*
 * Binds the item_composable_section layout: a ConstraintLayout holding one required ComposeView.
 * inflate creates the layout, and bind checks for the ComposeView before wrapping both in a
 * holder.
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

public final class ItemComposableSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView itemComposableSectionCv;

  @NonNull
  public static ItemComposableSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComposableSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent. The view is added to it on the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_composable_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemComposableSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView itemComposableSectionCv) {
    this.rootView = rootView;
    this.itemComposableSectionCv = itemComposableSectionCv;
  }

  @NonNull
  public static ItemComposableSectionBinding bind(@NonNull View rootView) {
    ComposeView itemComposableSectionCv = ViewBindings.findChildViewById(rootView, R.id.item_composable_section_cv);
    // A missing ComposeView throws a NullPointerException naming item_composable_section_cv in
    // full, so a returned holder always has one.
    if (itemComposableSectionCv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_composable_section_cv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout; other root types fail here with ClassCastException.
    return new ItemComposableSectionBinding((ConstraintLayout) rootView, itemComposableSectionCv);
  }
}
