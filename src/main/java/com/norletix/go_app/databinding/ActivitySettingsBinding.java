/*
 * Binds the settings screen layout: inflate builds the view tree from R.layout.activity_settings
 * and passes its root to bind, which looks up the app bar, both banners, the fragment container
 * and the toolbar by id and keeps them in final fields. The two banners come back as their own
 * binding objects, so callers reach the views inside them through customUrlBanner and
 * offlineAppBanner.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Built by CustomUrlBannerBinding.bind on the view found under R.id.custom_url_banner.
   */
  @NonNull
  public final CustomUrlBannerBinding customUrlBanner;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final OfflineAppBannerBinding offlineAppBanner;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CustomUrlBannerBinding customUrlBanner, @NonNull FrameLayout fragmentContainer,
      @NonNull OfflineAppBannerBinding offlineAppBanner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.customUrlBanner = customUrlBanner;
    this.fragmentContainer = fragmentContainer;
    this.offlineAppBanner = offlineAppBanner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the inflated layout rather than parent, while parent
   * still supplies layout params. Attaching is then done by hand, so attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Each lookup assigns id before it runs, so a break leaves id naming the first view not found.
    // For example, if fragment_container and toolbar are both absent, the error names
    // fragment_container, because toolbar is never searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.custom_url_banner;
      View customUrlBanner = ViewBindings.findChildViewById(rootView, id);
      if (customUrlBanner == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a failure inside the banner layout
      // throws its own error ahead of any later missing view here.
      CustomUrlBannerBinding binding_customUrlBanner = CustomUrlBannerBinding.bind(customUrlBanner);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.offline_app_banner;
      View offlineAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (offlineAppBanner == null) {
        break missingId;
      }
      OfflineAppBannerBinding binding_offlineAppBanner = OfflineAppBannerBinding.bind(offlineAppBanner);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, appBar,
          binding_customUrlBanner, fragmentContainer, binding_offlineAppBanner, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
