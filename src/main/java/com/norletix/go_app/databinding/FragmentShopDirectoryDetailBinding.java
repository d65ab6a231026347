/*
 * Binds R.layout.fragment_shop_directory_detail, a ConstraintLayout root with these required
 * children: an error panel, error title and message texts, a list, a progress bar and an included
 * banner exposed as a LayoutBannerBinding. inflate creates the tree and hands it to bind. bind
 * checks six ids in order and returns the binding only if each is found; otherwise it throws with
 * the first missing id's resource name.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class FragmentShopDirectoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessageTxt;

  @NonNull
  public final TextView errorTitleTxt;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final RecyclerView fragmentShopDirectoryDetailRv;

  /**
   * Nested binding for the included banner. Its children are reached through it rather than
   * through fields of this class.
   */
  @NonNull
  public final LayoutBannerBinding layoutBanner;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentShopDirectoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMessageTxt, @NonNull TextView errorTitleTxt,
      @NonNull LinearLayout errorView, @NonNull RecyclerView fragmentShopDirectoryDetailRv,
      @NonNull LayoutBannerBinding layoutBanner, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorMessageTxt = errorMessageTxt;
    this.errorTitleTxt = errorTitleTxt;
    this.errorView = errorView;
    this.fragmentShopDirectoryDetailRv = fragmentShopDirectoryDetailRv;
    this.layoutBanner = layoutBanner;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopDirectoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDirectoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_directory_detail, parent, false);
    // The inflater does not attach, so this addView is the only attach step, and parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopDirectoryDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // For example, if layout_banner is missing, the four earlier lookups pass and id is
    // R.id.layout_banner at the break. progress_bar is never looked up, and the message names
    // layout_banner.
    missingId: {
      id = R.id.error_message_txt;
      TextView errorMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTxt == null) {
        break missingId;
      }

      id = R.id.error_title_txt;
      TextView errorTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTxt == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fragment_shop_directory_detail_rv;
      RecyclerView fragmentShopDirectoryDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopDirectoryDetailRv == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      View layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }
      // LayoutBannerBinding.bind receives the include's root view and runs before progress_bar is
      // looked up.
      LayoutBannerBinding binding_layoutBanner = LayoutBannerBinding.bind(layoutBanner);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and happens only after all six lookups succeed.
      // Another root type throws ClassCastException.
      return new FragmentShopDirectoryDetailBinding((ConstraintLayout) rootView, errorMessageTxt,
          errorTitleTxt, errorView, fragmentShopDirectoryDetailRv, binding_layoutBanner,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
