/*
 * Binds R.layout.fragment_settings, whose root must be a ConstraintLayout holding one required
 * RecyclerView. inflate creates the tree and hands it to bind, and bind either wraps the root and
 * the list or throws naming the missing id.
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

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentSettingsRv;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentSettingsRv) {
    this.rootView = rootView;
    this.fragmentSettingsRv = fragmentSettingsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // The inflater never attaches, so attaching happens only here, and parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // With a single lookup, the only id that can be reported is R.id.fragment_settings_rv.
    // Breaking out skips the return and reaches the throw below.
    missingId: {
      id = R.id.fragment_settings_rv;
      RecyclerView fragmentSettingsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsRv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, fragmentSettingsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
