/*
 * Binds the fragment_web_view layout, a ConstraintLayout root with a ProgressBar and a WebView
 * child. inflate creates the views and bind resolves the two children by id, progress bar first.
 * bind returns a binding only when both exist, and otherwise throws a NullPointerException that
 * names the first absent id.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fragmentWebViewPb;

  @NonNull
  public final WebView fragmentWebViewWv;

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the root is returned unattached, for a caller that places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the ConstraintLayout type rather than plain View, so callers need no cast.
    return rootView;
  }

  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fragmentWebViewPb, @NonNull WebView fragmentWebViewWv) {
    this.rootView = rootView;
    this.fragmentWebViewPb = fragmentWebViewPb;
    this.fragmentWebViewWv = fragmentWebViewWv;
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Trace: a layout lacking fragment_web_view_pb leaves here with id set to it. The WebView is
      // then not looked up, and the message names only the progress bar.
      id = R.id.fragment_web_view_pb;
      ProgressBar fragmentWebViewPb = ViewBindings.findChildViewById(rootView, R.id.fragment_web_view_pb);
      if (fragmentWebViewPb == null) {
        break missingId;
      }

      id = R.id.fragment_web_view_wv;
      WebView fragmentWebViewWv = ViewBindings.findChildViewById(rootView, R.id.fragment_web_view_wv);
      if (fragmentWebViewWv == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((ConstraintLayout) rootView, fragmentWebViewPb,
          fragmentWebViewWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
