/*
 * Binds a LinearLayout banner containing a message TextView; bind takes the banner root as it is
 * and looks up only the message by id. ActivitySettingsBinding.bind passes the view it finds under
 * R.id.custom_url_banner to this bind, so the same class serves the banner nested in the settings
 * screen.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class CustomUrlBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the root by cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout customUrlBanner;

  @NonNull
  public final TextView customUrlBannerMessage;

  private CustomUrlBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customUrlBanner, @NonNull TextView customUrlBannerMessage) {
    this.rootView = rootView;
    this.customUrlBanner = customUrlBanner;
    this.customUrlBannerMessage = customUrlBannerMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUrlBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUrlBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_url_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUrlBannerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout customUrlBanner = (LinearLayout) rootView;

      id = R.id.custom_url_banner_message;
      TextView customUrlBannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (customUrlBannerMessage == null) {
        break missingId;
      }

      return new CustomUrlBannerBinding((LinearLayout) rootView, customUrlBanner,
          customUrlBannerMessage);
    }
    // Only the message lookup can break out, so id here always holds
    // R.id.custom_url_banner_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
