/*
 * Binds the fragment_details_form layout, a ConstraintLayout root with one required RecyclerView
 * child. inflate builds the tree from the layout resource and passes its root to bind. bind either
 * returns the binding or throws NullPointerException naming the missing ID.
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

public final class FragmentDetailsFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentDetailsFormRv;

  private FragmentDetailsFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentDetailsFormRv) {
    this.rootView = rootView;
    this.fragmentDetailsFormRv = fragmentDetailsFormRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_details_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsFormBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports fragment_details_form_rv.
    missingId: {
      id = R.id.fragment_details_form_rv;
      RecyclerView fragmentDetailsFormRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailsFormRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if the
      // RecyclerView was found.
      return new FragmentDetailsFormBinding((ConstraintLayout) rootView, fragmentDetailsFormRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
