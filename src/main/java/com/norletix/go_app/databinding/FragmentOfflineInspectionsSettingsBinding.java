/*
 * Binds a settings layout that holds a single RecyclerView under a ConstraintLayout root. The
 * inflate overloads inflate the layout and pass it to bind, which finds the list by id and either
 * returns a binding or throws naming the missing id.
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

public final class FragmentOfflineInspectionsSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentOfflineInspectionsSettingsRv;

  private FragmentOfflineInspectionsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentOfflineInspectionsSettingsRv) {
    this.rootView = rootView;
    this.fragmentOfflineInspectionsSettingsRv = fragmentOfflineInspectionsSettingsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineInspectionsSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; with attachToParent true it must be
   * non-null, since the view is then added with addView.
   */
  @NonNull
  public static FragmentOfflineInspectionsSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offline_inspections_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineInspectionsSettingsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      // With only one lookup, a failure always reports this id.
      id = R.id.fragment_offline_inspections_settings_rv;
      RecyclerView fragmentOfflineInspectionsSettingsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineInspectionsSettingsRv == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a missing list is reported before a
      // wrong root type.
      return new FragmentOfflineInspectionsSettingsBinding((ConstraintLayout) rootView,
          fragmentOfflineInspectionsSettingsRv);
    }
    // The message carries the resource name, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
