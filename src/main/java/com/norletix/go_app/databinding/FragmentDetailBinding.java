/*
 * Binds the fragment_detail layout, a ConstraintLayout root that holds a ProgressBar and a
 * RecyclerView. inflate builds the view tree and hands its root to bind. bind looks up the
 * progress bar first and the list second, and fails with the resource name of the first missing
 * ID. Both children are required, so a returned binding never holds null fields.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fragmentDetailPb;

  @NonNull
  public final RecyclerView fragmentDetailRv;

  private FragmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fragmentDetailPb, @NonNull RecyclerView fragmentDetailRv) {
    this.rootView = rootView;
    this.fragmentDetailPb = fragmentDetailPb;
    this.fragmentDetailRv = fragmentDetailRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below when requested, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. For example, a layout that lacks fragment_detail_rv
    // passes the first check and then throws naming that ID.
    missingId: {
      id = R.id.fragment_detail_pb;
      ProgressBar fragmentDetailPb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailPb == null) {
        break missingId;
      }

      id = R.id.fragment_detail_rv;
      RecyclerView fragmentDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDetailBinding((ConstraintLayout) rootView, fragmentDetailPb,
          fragmentDetailRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
