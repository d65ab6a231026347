/*
 * Binds the offline_app_banner layout, whose ConstraintLayout root is also exposed as the
 * offlineAppBanner field, together with a title and a message text view. The inflate overloads
 * load the layout and call bind. bind looks up the message before the title and throws on the
 * first one that is missing. Only the two text views can be missing, because the banner field is
 * the root itself.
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

public final class OfflineAppBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout offlineAppBanner;

  @NonNull
  public final TextView offlineAppBannerMessage;

  @NonNull
  public final TextView offlineAppBannerTitle;

  private OfflineAppBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout offlineAppBanner, @NonNull TextView offlineAppBannerMessage,
      @NonNull TextView offlineAppBannerTitle) {
    this.rootView = rootView;
    this.offlineAppBanner = offlineAppBanner;
    this.offlineAppBannerMessage = offlineAppBannerMessage;
    this.offlineAppBannerTitle = offlineAppBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineAppBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineAppBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the banner's ConstraintLayout, not parent, which keeps
    // the casts in bind valid.
    View root = inflater.inflate(R.layout.offline_app_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineAppBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as the banner field without any lookup, so rootView and offlineAppBanner
      // are the same object; a root that is not a ConstraintLayout throws ClassCastException
      // before any ID check.
      ConstraintLayout offlineAppBanner = (ConstraintLayout) rootView;

      id = R.id.offline_app_banner_message;
      TextView offlineAppBannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (offlineAppBannerMessage == null) {
        break missingId;
      }

      // Because the message is checked first, a layout missing both text views reports
      // offline_app_banner_message.
      id = R.id.offline_app_banner_title;
      TextView offlineAppBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineAppBannerTitle == null) {
        break missingId;
      }

      return new OfflineAppBannerBinding((ConstraintLayout) rootView, offlineAppBanner,
          offlineAppBannerMessage, offlineAppBannerTitle);
    }
    // Reached only through a break, when id holds the ID of the text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
