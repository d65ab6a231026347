/*
 * Binds the submitted inspection form detail layout, whose only required child is a RecyclerView.
 * inflate builds the view tree and passes its root to bind, which returns a binding when the list
 * is found and otherwise throws a NullPointerException naming the missing id.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class FragmentSubmittedInspectionFormDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding guarantees; adapters and layout managers are left to the caller.
   */
  @NonNull
  public final RecyclerView fragmentSubmittedInspectionFormDetailRvItems;

  private FragmentSubmittedInspectionFormDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentSubmittedInspectionFormDetailRvItems) {
    this.rootView = rootView;
    this.fragmentSubmittedInspectionFormDetailRvItems = fragmentSubmittedInspectionFormDetailRvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmittedInspectionFormDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmittedInspectionFormDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off during inflation even when requested; addView below attaches afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_submitted_inspection_form_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmittedInspectionFormDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, the error path below can only ever report
    // fragment_submitted_inspection_form_detail_rv_items.
    missingId: {
      id = R.id.fragment_submitted_inspection_form_detail_rv_items;
      RecyclerView fragmentSubmittedInspectionFormDetailRvItems = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubmittedInspectionFormDetailRvItems == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws a
      // ClassCastException even when the list is present.
      return new FragmentSubmittedInspectionFormDetailBinding((ConstraintLayout) rootView,
          fragmentSubmittedInspectionFormDetailRvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
