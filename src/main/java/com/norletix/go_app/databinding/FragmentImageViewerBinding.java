/*
 * Binds the zoomable image view and progress bar of the fragment_image_viewer layout to typed
 * fields. bind resolves both by id under the root and returns them with the root, or throws naming
 * whichever id it failed to find first. The inflate overloads only build the tree and delegate to
 * bind.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.norletix.go_app.views.images.ZoomableImageView;

public final class FragmentImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomableImageView fragmentImageViewerIv;

  @NonNull
  public final ProgressBar fragmentImageViewerPb;

  /**
   * Private so that instances come only from bind, which supplies every view non-null.
   */
  private FragmentImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomableImageView fragmentImageViewerIv, @NonNull ProgressBar fragmentImageViewerPb) {
    this.rootView = rootView;
    this.fragmentImageViewerIv = fragmentImageViewerIv;
    this.fragmentImageViewerPb = fragmentImageViewerPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id holds the id being searched when a break happens, so the message names the missing view.
    // The image view is checked before the progress bar, so it is the one named if both are
    // absent.
    missingId: {
      id = R.id.fragment_image_viewer_iv;
      ZoomableImageView fragmentImageViewerIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImageViewerIv == null) {
        break missingId;
      }

      id = R.id.fragment_image_viewer_pb;
      ProgressBar fragmentImageViewerPb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImageViewerPb == null) {
        break missingId;
      }

      return new FragmentImageViewerBinding((ConstraintLayout) rootView, fragmentImageViewerIv,
          fragmentImageViewerPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
