/*
 * Binds a layout that pairs a ViewPager2 with a TabLayout under a ConstraintLayout root. inflate
 * creates the views and passes them to bind, which resolves the pager first and then the tab
 * strip. Any link between tabs and pages is left to the caller, because nothing here joins the
 * two.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norletix.go_app.R;
import com.google.android.material.tabs.TabLayout;

public final class ItemViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout viewPagerTabLayout;

  /**
   * Private, so an instance exists only after bind has found both children.
   */
  private ItemViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout viewPagerTabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.viewPagerTabLayout = viewPagerTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means an attached root is still the object passed
    // to bind.
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager is looked up first. If it is absent, the tab layout is never searched and the
      // message names view_pager.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_tab_layout;
      TabLayout viewPagerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTabLayout == null) {
        break missingId;
      }

      // The cast requires the root of item_view_pager to be a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new ItemViewPagerBinding((ConstraintLayout) rootView, viewPager, viewPagerTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
