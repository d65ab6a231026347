/*
 * Wraps an inflated fragment_refreshable_list layout and holds typed, non-null references to its
 * child views, so callers need no findViewById lookups. A caller either inflates the layout
 * through one of the inflate overloads, which end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required child in a fixed order, builds two nested bindings
 * for included layouts, and hands everything to the private constructor. A missing child ends the
 * process with a NullPointerException naming the first ID that could not be found.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentRefreshableListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ConstraintLayout fragmentRefreshableList;

  @NonNull
  public final ConstraintLayout noPermissionConstraintLayout;

  @NonNull
  public final TextView noPermissionMessageTextView;

  @NonNull
  public final TextView noPermissionTitleTextView;

  @NonNull
  public final OfflineConstraintLayoutBinding offlineConstraintLayout;

  @NonNull
  public final ConstraintLayout onlineConstraintLayout;

  @NonNull
  public final RefreshableListBinding refreshableList;

  @NonNull
  public static FragmentRefreshableListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToRoot stays false because with true
    // the inflater would return the parent instead of the layout root that bind expects, so
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_refreshable_list, parent, false);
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

  private FragmentRefreshableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ConstraintLayout fragmentRefreshableList,
      @NonNull ConstraintLayout noPermissionConstraintLayout,
      @NonNull TextView noPermissionMessageTextView, @NonNull TextView noPermissionTitleTextView,
      @NonNull OfflineConstraintLayoutBinding offlineConstraintLayout,
      @NonNull ConstraintLayout onlineConstraintLayout,
      @NonNull RefreshableListBinding refreshableList) {
    this.rootView = rootView;
    this.fab = fab;
    this.fragmentRefreshableList = fragmentRefreshableList;
    this.noPermissionConstraintLayout = noPermissionConstraintLayout;
    this.noPermissionMessageTextView = noPermissionMessageTextView;
    this.noPermissionTitleTextView = noPermissionTitleTextView;
    this.offlineConstraintLayout = offlineConstraintLayout;
    this.onlineConstraintLayout = onlineConstraintLayout;
    this.refreshableList = refreshableList;
  }

  @NonNull
  public static FragmentRefreshableListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID of the view
    // that was missing.
    int id;
    // Each break leaves this block and falls through to the exception below; only a run in which
    // every lookup succeeds reaches the return.
    missingId: {
      id = R.id.fab;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the ID.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout fragmentRefreshableList = (ConstraintLayout) rootView;

      id = R.id.no_permission_constraint_layout;
      ConstraintLayout noPermissionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.no_permission_message_text_view;
      TextView noPermissionMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionMessageTextView == null) {
        break missingId;
      }

      id = R.id.no_permission_title_text_view;
      TextView noPermissionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionTitleTextView == null) {
        break missingId;
      }

      id = R.id.offline_constraint_layout;
      View offlineConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineConstraintLayout == null) {
        break missingId;
      }
      // If this nested bind throws, its exception leaves this method unchanged and the message
      // below is not built.
      OfflineConstraintLayoutBinding binding_offlineConstraintLayout = OfflineConstraintLayoutBinding.bind(offlineConstraintLayout);

      id = R.id.online_constraint_layout;
      ConstraintLayout onlineConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineConstraintLayout == null) {
        break missingId;
      }

      id = R.id.refreshable_list;
      View refreshableList = ViewBindings.findChildViewById(rootView, id);
      if (refreshableList == null) {
        break missingId;
      }
      RefreshableListBinding binding_refreshableList = RefreshableListBinding.bind(refreshableList);

      return new FragmentRefreshableListBinding((ConstraintLayout) rootView, fab,
          fragmentRefreshableList, noPermissionConstraintLayout, noPermissionMessageTextView,
          noPermissionTitleTextView, binding_offlineConstraintLayout, onlineConstraintLayout,
          binding_refreshableList);
    }
    // Example: if the fab is found but no_permission_constraint_layout is not, id still holds
    // R.id.no_permission_constraint_layout, and getResourceName turns it into the full resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
