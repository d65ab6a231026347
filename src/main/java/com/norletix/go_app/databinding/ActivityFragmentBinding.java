/*
 * Gives typed access to the activity_fragment layout: a FrameLayout container plus two included
 * layouts, each exposed through its own binding. Both inflate overloads end in bind. Bind finds
 * each child by id, binds the included layouts on the spot, and throws a NullPointerException
 * naming the first id it cannot find. The root must be a ConstraintLayout, because bind casts it.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding rather than a bare view, so callers reach the included layout's own
   * children through it.
   */
  @NonNull
  public final CustomUrlBannerBinding customUrlBanner;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final OfflineAppBannerBinding offlineAppBanner;

  private ActivityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomUrlBannerBinding customUrlBanner,
      @NonNull FrameLayout fragmentContainer,
      @NonNull OfflineAppBannerBinding offlineAppBanner) {
    this.rootView = rootView;
    this.customUrlBanner = customUrlBanner;
    this.fragmentContainer = fragmentContainer;
    this.offlineAppBanner = offlineAppBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone, and layout parameters that need a parent
    // are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent is passed only so it can supply layout
    // parameters, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.custom_url_banner;
      View customUrlBanner = ViewBindings.findChildViewById(rootView, id);
      if (customUrlBanner == null) {
        break missingId;
      }
      // Binding the included layout straight away means its own child lookups run before
      // fragment_container and offline_app_banner are checked.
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
      // Runs only after the other two lookups have passed, so a failure inside this included
      // layout is reported only when those two succeed.
      OfflineAppBannerBinding binding_offlineAppBanner = OfflineAppBannerBinding.bind(offlineAppBanner);

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException rather than the missing-view error.
      return new ActivityFragmentBinding((ConstraintLayout) rootView, binding_customUrlBanner,
          fragmentContainer, binding_offlineAppBanner);
    }
    // Reached only through a break, at which point id holds the last id tried, i.e. the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
