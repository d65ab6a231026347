/*
 * Binds the fragment_document_detail layout, a ConstraintLayout root that holds one required
 * WebView. inflate builds the tree and passes its root to bind. bind finds the WebView by ID and
 * throws NullPointerException with the resource name when it is absent.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class FragmentDocumentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A reference into the inflated tree only; nothing here configures the WebView or loads content
   * into it.
   */
  @NonNull
  public final WebView fragmentDocumentDetailWv;

  private FragmentDocumentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView fragmentDocumentDetailWv) {
    this.rootView = rootView;
    this.fragmentDocumentDetailWv = fragmentDocumentDetailWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params only. Attaching is done separately below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_document_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentDetailBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup, so the missing-ID message can only name fragment_document_detail_wv.
    missingId: {
      id = R.id.fragment_document_detail_wv;
      WebView fragmentDocumentDetailWv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDocumentDetailWv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDocumentDetailBinding((ConstraintLayout) rootView, fragmentDocumentDetailWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
