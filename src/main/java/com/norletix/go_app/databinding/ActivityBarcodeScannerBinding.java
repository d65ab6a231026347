/*
 * Gives typed access to the views of the activity_barcode_scanner layout: a button, an image, a
 * text view and a CameraX PreviewView. Callers either inflate the layout through one of the
 * inflate overloads or hand an existing root to bind. Both paths end in bind, which finds each
 * child by id and fails with a NullPointerException naming the first id it cannot find. The root
 * must be a ConstraintLayout, because bind casts it.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

/**
 * Fields are final and set only by the private constructor, so an instance exists only after every
 * view lookup in bind has succeeded.
 */
public final class ActivityBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton activityBarcodeScannerBtn;

  @NonNull
  public final ImageView activityBarcodeScannerImg;

  @NonNull
  public final TextView activityBarcodeScannerTxt;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton activityBarcodeScannerBtn, @NonNull ImageView activityBarcodeScannerImg,
      @NonNull TextView activityBarcodeScannerTxt, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.activityBarcodeScannerBtn = activityBarcodeScannerBtn;
    this.activityBarcodeScannerImg = activityBarcodeScannerImg;
    this.activityBarcodeScannerTxt = activityBarcodeScannerTxt;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated standalone, so layout parameters that need a parent
    // are not generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater itself never adds the view; the parent is still
    // passed so it can supply layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would throw here, so callers asking to attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break the code below knows which view was missing;
      // e.g. if only the image is absent, id holds R.id.activity_barcode_scanner_img.
      id = R.id.activity_barcode_scanner_btn;
      ImageButton activityBarcodeScannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityBarcodeScannerBtn == null) {
        break missingId;
      }

      id = R.id.activity_barcode_scanner_img;
      ImageView activityBarcodeScannerImg = ViewBindings.findChildViewById(rootView, id);
      if (activityBarcodeScannerImg == null) {
        break missingId;
      }

      id = R.id.activity_barcode_scanner_txt;
      TextView activityBarcodeScannerTxt = ViewBindings.findChildViewById(rootView, id);
      if (activityBarcodeScannerTxt == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here instead of the missing-view error.
      return new ActivityBarcodeScannerBinding((ConstraintLayout) rootView,
          activityBarcodeScannerBtn, activityBarcodeScannerImg, activityBarcodeScannerTxt,
          viewFinder);
    }
    // The numeric id is turned into its resource name so the exception message reads as the
    // layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
