/*
 * Binds the fragment_saved_signature layout, whose root is a FrameLayout, to typed references for
 * one ImageView and one TextView. inflate creates the layout and passes its root to bind, which
 * looks up both children in order and throws, naming the ID, if either is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class FragmentSavedSignatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentSavedSignatureIvSignatureImage;

  @NonNull
  public final TextView fragmentSavedSignatureTvNoSignature;

  @NonNull
  public static FragmentSavedSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root, not the parent;
    // attachToParent is honoured by the addView call below.
    View root = inflater.inflate(R.layout.fragment_saved_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentSavedSignatureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentSavedSignatureIvSignatureImage,
      @NonNull TextView fragmentSavedSignatureTvNoSignature) {
    this.rootView = rootView;
    this.fragmentSavedSignatureIvSignatureImage = fragmentSavedSignatureIvSignatureImage;
    this.fragmentSavedSignatureTvNoSignature = fragmentSavedSignatureTvNoSignature;
  }

  @NonNull
  public static FragmentSavedSignatureBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out past the return to the exception, with id still set to the ID just
    // tried.
    missingId: {
      id = R.id.fragment_saved_signature_iv_signature_image;
      ImageView fragmentSavedSignatureIvSignatureImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSavedSignatureIvSignatureImage == null) {
        break missingId;
      }

      id = R.id.fragment_saved_signature_tv_no_signature;
      TextView fragmentSavedSignatureTvNoSignature = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSavedSignatureTvNoSignature == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException.
      return new FragmentSavedSignatureBinding((FrameLayout) rootView,
          fragmentSavedSignatureIvSignatureImage, fragmentSavedSignatureTvNoSignature);
    }
    // Example: with the image view present and the text view absent, the message names
    // fragment_saved_signature_tv_no_signature.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
