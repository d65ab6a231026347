/*
 * Binds the fragment_searchable_refreshable_list layout, whose LinearLayout root holds a
 * ConstraintLayout, two ImageViews, a SearchView, a TextView and an included refreshable list.
 * bind first finds the included list under the fragment_refreshable_list ID and passes it to
 * FragmentRefreshableListBinding.bind, which treats that view as its own ConstraintLayout root and
 * checks that view's children. The remaining five children here are then looked up in order. The
 * first missing ID, at either level, ends binding with a NullPointerException naming it.
 * FragmentScannableListBinding embeds this binding in the same way.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class FragmentSearchableRefreshableListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentRefreshableListBinding fragmentRefreshableList;

  @NonNull
  public final ConstraintLayout fragmentSearchableRefreshableListClLocationFilter;

  @NonNull
  public final ImageView fragmentSearchableRefreshableListIvChevronDownIcon;

  @NonNull
  public final ImageView fragmentSearchableRefreshableListIvLocationIcon;

  @NonNull
  public final SearchView fragmentSearchableRefreshableListSv;

  @NonNull
  public final TextView fragmentSearchableRefreshableListTvPartLocationName;

  @NonNull
  public static FragmentSearchableRefreshableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchableRefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_searchable_refreshable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentSearchableRefreshableListBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentRefreshableListBinding fragmentRefreshableList,
      @NonNull ConstraintLayout fragmentSearchableRefreshableListClLocationFilter,
      @NonNull ImageView fragmentSearchableRefreshableListIvChevronDownIcon,
      @NonNull ImageView fragmentSearchableRefreshableListIvLocationIcon,
      @NonNull SearchView fragmentSearchableRefreshableListSv,
      @NonNull TextView fragmentSearchableRefreshableListTvPartLocationName) {
    this.rootView = rootView;
    this.fragmentRefreshableList = fragmentRefreshableList;
    this.fragmentSearchableRefreshableListClLocationFilter = fragmentSearchableRefreshableListClLocationFilter;
    this.fragmentSearchableRefreshableListIvChevronDownIcon = fragmentSearchableRefreshableListIvChevronDownIcon;
    this.fragmentSearchableRefreshableListIvLocationIcon = fragmentSearchableRefreshableListIvLocationIcon;
    this.fragmentSearchableRefreshableListSv = fragmentSearchableRefreshableListSv;
    this.fragmentSearchableRefreshableListTvPartLocationName = fragmentSearchableRefreshableListTvPartLocationName;
  }

  @NonNull
  public static FragmentSearchableRefreshableListBinding bind(@NonNull View rootView) {
    int id;
    // Breaks exit to the exception below, with id naming the view that was not found.
    missingId: {
      id = R.id.fragment_refreshable_list;
      // Only the root's descendants are searched; if the included layout carries a different ID,
      // this returns null and binding stops here.
      View fragmentRefreshableList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRefreshableList == null) {
        break missingId;
      }
      // Runs before the other lookups. A child missing inside the included layout, such as its
      // fab, throws from FragmentRefreshableListBinding.bind with R.id.fab in the message, and
      // nothing below is checked. The included root must also be a ConstraintLayout, or that
      // bind's cast throws.
      FragmentRefreshableListBinding binding_fragmentRefreshableList = FragmentRefreshableListBinding.bind(fragmentRefreshableList);

      id = R.id.fragment_searchable_refreshable_list_cl_location_filter;
      ConstraintLayout fragmentSearchableRefreshableListClLocationFilter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchableRefreshableListClLocationFilter == null) {
        break missingId;
      }

      id = R.id.fragment_searchable_refreshable_list_iv_chevron_down_icon;
      ImageView fragmentSearchableRefreshableListIvChevronDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchableRefreshableListIvChevronDownIcon == null) {
        break missingId;
      }

      id = R.id.fragment_searchable_refreshable_list_iv_location_icon;
      ImageView fragmentSearchableRefreshableListIvLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchableRefreshableListIvLocationIcon == null) {
        break missingId;
      }

      id = R.id.fragment_searchable_refreshable_list_sv;
      SearchView fragmentSearchableRefreshableListSv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchableRefreshableListSv == null) {
        break missingId;
      }

      id = R.id.fragment_searchable_refreshable_list_tv_part_location_name;
      TextView fragmentSearchableRefreshableListTvPartLocationName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchableRefreshableListTvPartLocationName == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a LinearLayout.
      return new FragmentSearchableRefreshableListBinding((LinearLayout) rootView,
          binding_fragmentRefreshableList, fragmentSearchableRefreshableListClLocationFilter,
          fragmentSearchableRefreshableListIvChevronDownIcon,
          fragmentSearchableRefreshableListIvLocationIcon, fragmentSearchableRefreshableListSv,
          fragmentSearchableRefreshableListTvPartLocationName);
    }
    // Example: with the included list complete but fragment_searchable_refreshable_list_sv absent,
    // id holds that ID and getResourceName yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
