/*
 * Binds the fragment_camera layout to typed view fields. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up each required child by ID in a fixed order and
 * stops at the first one not found, throwing with that ID's resource name. The single-argument
 * inflate delegates with no parent. Every field refers to a view inside the tree held by rootView,
 * so the binding and its views share one lifetime, and controls is the only field that may be
 * null.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

/**
 * Holds the root FrameLayout and fifteen child views of one inflated camera layout. All fields are
 * final and set once by the private constructor, which only bind calls.
 */
public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton captureBtn;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final View confirmImage;

  @NonNull
  public final ImageView confirmPreviewImage;

  /**
   * Null when the inflated layout has no view with the controls ID, so callers must check it
   * before use, unlike every other field here.
   */
  @Nullable
  public final LinearLayout controls;

  @NonNull
  public final ImageButton flashBtn;

  @NonNull
  public final FrameLayout navBar;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final ImageButton rotateBtn;

  /**
   * A CameraX PreviewView, the surface that a camera preview is drawn into.
   */
  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final FrameLayout viewFinderFL;

  @NonNull
  public final AppCompatButton zoom07xBtn;

  @NonNull
  public final AppCompatButton zoom1xBtn;

  @NonNull
  public final AppCompatButton zoom2xBtn;

  private FragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageButton captureBtn,
      @NonNull ImageButton closeBtn, @NonNull View confirmImage,
      @NonNull ImageView confirmPreviewImage, @Nullable LinearLayout controls,
      @NonNull ImageButton flashBtn, @NonNull FrameLayout navBar, @NonNull Button okButton,
      @NonNull Button retryBtn, @NonNull ImageButton rotateBtn, @NonNull PreviewView viewFinder,
      @NonNull FrameLayout viewFinderFL, @NonNull AppCompatButton zoom07xBtn,
      @NonNull AppCompatButton zoom1xBtn, @NonNull AppCompatButton zoom2xBtn) {
    this.rootView = rootView;
    this.captureBtn = captureBtn;
    this.closeBtn = closeBtn;
    this.confirmImage = confirmImage;
    this.confirmPreviewImage = confirmPreviewImage;
    this.controls = controls;
    this.flashBtn = flashBtn;
    this.navBar = navBar;
    this.okButton = okButton;
    this.retryBtn = retryBtn;
    this.rotateBtn = rotateBtn;
    this.viewFinder = viewFinder;
    this.viewFinderFL = viewFinderFL;
    this.zoom07xBtn = zoom07xBtn;
    this.zoom1xBtn = zoom1xBtn;
    this.zoom2xBtn = zoom2xBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent, while the branch below does the attaching.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this block to the throw below. Only a complete set of
    // required views reaches the return inside it.
    missingId: {
      id = R.id.capture_btn;
      ImageButton captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirmImage;
      View confirmImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmImage == null) {
        break missingId;
      }

      id = R.id.confirmPreviewImage;
      ImageView confirmPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmPreviewImage == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      LinearLayout controls = ViewBindings.findChildViewById(rootView, R.id.controls);

      id = R.id.flash_btn;
      ImageButton flashBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashBtn == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      FrameLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.rotate_btn;
      ImageButton rotateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rotateBtn == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.viewFinderFL;
      FrameLayout viewFinderFL = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderFL == null) {
        break missingId;
      }

      id = R.id.zoom_0_7x_btn;
      AppCompatButton zoom07xBtn = ViewBindings.findChildViewById(rootView, id);
      if (zoom07xBtn == null) {
        break missingId;
      }

      id = R.id.zoom_1x_btn;
      AppCompatButton zoom1xBtn = ViewBindings.findChildViewById(rootView, id);
      if (zoom1xBtn == null) {
        break missingId;
      }

      id = R.id.zoom_2x_btn;
      AppCompatButton zoom2xBtn = ViewBindings.findChildViewById(rootView, id);
      if (zoom2xBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when bind
      // is given the root of a different layout.
      return new FragmentCameraBinding((FrameLayout) rootView, captureBtn, closeBtn, confirmImage,
          confirmPreviewImage, controls, flashBtn, navBar, okButton, retryBtn, rotateBtn,
          viewFinder, viewFinderFL, zoom07xBtn, zoom1xBtn, zoom2xBtn);
    }
    // Example: if rootView has no close_btn child, id still equals R.id.close_btn and the message
    // ends with that ID's full resource name. None of the lookups after it run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
