/*
 * Binds the fragment_feature_alert layout. Its LinearLayoutCompat root holds two material buttons,
 * an image, a frame layout and three text views. inflate builds the tree and passes its root to
 * bind. bind looks up seven required children by ID and stops at the first missing one. It reuses
 * the root itself for featureAlertLl instead of searching for it, so the same object is stored in
 * both rootView and featureAlertLl.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentFeatureAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final TextView bodyTxt;

  @NonNull
  public final MaterialButton continueBtn;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayoutCompat featureAlertLl;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A TextView, not a Button, so any click handling for it is attached to a plain text view.
   */
  @NonNull
  public final TextView notNowBtn;

  @NonNull
  public final TextView titleTxt;

  private FragmentFeatureAlertBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton actionBtn, @NonNull TextView bodyTxt,
      @NonNull MaterialButton continueBtn, @NonNull LinearLayoutCompat featureAlertLl,
      @NonNull ImageView featureImage, @NonNull FrameLayout frameLayout,
      @NonNull TextView notNowBtn, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.bodyTxt = bodyTxt;
    this.continueBtn = continueBtn;
    this.featureAlertLl = featureAlertLl;
    this.featureImage = featureImage;
    this.frameLayout = frameLayout;
    this.notNowBtn = notNowBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_feature_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order. The first null breaks out with id still set to that
    // lookup's ID.
    missingId: {
      id = R.id.actionBtn;
      MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.bodyTxt;
      TextView bodyTxt = ViewBindings.findChildViewById(rootView, id);
      if (bodyTxt == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // The root view itself is the featureAlertLl layout
      LinearLayoutCompat featureAlertLl = (LinearLayoutCompat) rootView;

      id = R.id.featureImage;
      ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.notNowBtn;
      TextView notNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (notNowBtn == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // If rootView were not a LinearLayoutCompat, the earlier featureAlertLl cast would already
      // have thrown ClassCastException, so this cast cannot fail.
      return new FragmentFeatureAlertBinding((LinearLayoutCompat) rootView, actionBtn, bodyTxt,
          continueBtn, featureAlertLl, featureImage, frameLayout, notNowBtn, titleTxt);
    }
    // Example: if titleTxt is missing, the six earlier lookups succeed, id is R.id.titleTxt, and
    // the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
