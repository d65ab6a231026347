/*
 * Gives typed access to the activity_navigation layout: an app bar, a toolbar, a bottom navigation
 * view and a fragment container view hosting navigation. It also exposes two included banner
 * layouts through their own bindings. Both inflate overloads end in bind. Bind finds each child by
 * id, binds included layouts as soon as they are found, and throws a NullPointerException naming
 * the first missing id. The root is cast to ConstraintLayout and is exposed twice, as getRoot()
 * and as rootConstraintLayout, which hold the same object.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomNavigationView bottomNavView;

  /**
   * Nested binding for an included layout; its own children are reached through it rather than
   * from this class.
   */
  @NonNull
  public final CustomUrlBannerBinding customUrlBanner;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final OfflineAppBannerBinding offlineAppBanner;

  /**
   * Not found by lookup; bind takes the root view itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BottomNavigationView bottomNavView,
      @NonNull CustomUrlBannerBinding customUrlBanner,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull OfflineAppBannerBinding offlineAppBanner,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNavView = bottomNavView;
    this.customUrlBanner = customUrlBanner;
    this.navHostFragment = navHostFragment;
    this.offlineAppBanner = offlineAppBanner;
    this.rootConstraintLayout = rootConstraintLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone, and layout parameters that need a parent
    // are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters, and attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is set before each one; e.g. if both the app bar
      // and the toolbar are absent, only app_bar is reported, because the first break ends the
      // search.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.custom_url_banner;
      View customUrlBanner = ViewBindings.findChildViewById(rootView, id);
      if (customUrlBanner == null) {
        break missingId;
      }
      // Binding the included layout here runs its own child lookups before nav_host_fragment and
      // the later ids are checked.
      CustomUrlBannerBinding binding_customUrlBanner = CustomUrlBannerBinding.bind(customUrlBanner);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.offline_app_banner;
      View offlineAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (offlineAppBanner == null) {
        break missingId;
      }
      // Runs only after all earlier lookups have passed, so a failure inside this included layout
      // is reported only when those succeed.
      OfflineAppBannerBinding binding_offlineAppBanner = OfflineAppBannerBinding.bind(offlineAppBanner);

      // No lookup and no id change: the root is reused as this field, so the cast throws a
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as rootConstraintLayout, which keeps
      // getRoot() and the public field pointing at the same view.
      return new ActivityNavigationBinding((ConstraintLayout) rootView, appBar, bottomNavView,
          binding_customUrlBanner, navHostFragment, binding_offlineAppBanner, rootConstraintLayout,
          toolbar);
    }
    // Reached only through a break, with id still holding the id that failed, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
