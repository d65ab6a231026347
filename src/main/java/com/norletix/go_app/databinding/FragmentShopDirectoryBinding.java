/*
 * Binds R.layout.fragment_shop_directory, a ConstraintLayout root with ten required children: two
 * constraint layouts named bottom sheet and search, a drag handle view, a my-location button, a
 * no-results panel, a progress bar, a list, a search view, a search text and an included shop
 * preview card. inflate creates the tree and passes it to bind. bind checks each id in a fixed
 * order and either builds the binding or throws for the first id not found. The preview card is
 * exposed as its own ShopPreviewCardBinding rather than a raw view, so callers reach its children
 * through that nested binding. All fields are final and are set once by the private constructor.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class FragmentShopDirectoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentShopDirectoryClBottomSheet;

  @NonNull
  public final ConstraintLayout fragmentShopDirectoryClSearch;

  /**
   * Held as a plain View, so no subclass methods are available on it without a cast.
   */
  @NonNull
  public final View fragmentShopDirectoryDragHandle;

  @NonNull
  public final ImageButton fragmentShopDirectoryIbtnMyLocation;

  @NonNull
  public final LinearLayout fragmentShopDirectoryLlNoResults;

  @NonNull
  public final ProgressBar fragmentShopDirectoryPb;

  @NonNull
  public final RecyclerView fragmentShopDirectoryRv;

  /**
   * Nested binding for the included card, built from the view found under
   * R.id.fragment_shop_directory_shop_preview_card.
   */
  @NonNull
  public final ShopPreviewCardBinding fragmentShopDirectoryShopPreviewCard;

  @NonNull
  public final SearchView fragmentShopDirectorySv;

  @NonNull
  public final TextView fragmentShopDirectoryTxtSearch;

  private FragmentShopDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentShopDirectoryClBottomSheet,
      @NonNull ConstraintLayout fragmentShopDirectoryClSearch,
      @NonNull View fragmentShopDirectoryDragHandle,
      @NonNull ImageButton fragmentShopDirectoryIbtnMyLocation,
      @NonNull LinearLayout fragmentShopDirectoryLlNoResults,
      @NonNull ProgressBar fragmentShopDirectoryPb, @NonNull RecyclerView fragmentShopDirectoryRv,
      @NonNull ShopPreviewCardBinding fragmentShopDirectoryShopPreviewCard,
      @NonNull SearchView fragmentShopDirectorySv, @NonNull TextView fragmentShopDirectoryTxtSearch) {
    this.rootView = rootView;
    this.fragmentShopDirectoryClBottomSheet = fragmentShopDirectoryClBottomSheet;
    this.fragmentShopDirectoryClSearch = fragmentShopDirectoryClSearch;
    this.fragmentShopDirectoryDragHandle = fragmentShopDirectoryDragHandle;
    this.fragmentShopDirectoryIbtnMyLocation = fragmentShopDirectoryIbtnMyLocation;
    this.fragmentShopDirectoryLlNoResults = fragmentShopDirectoryLlNoResults;
    this.fragmentShopDirectoryPb = fragmentShopDirectoryPb;
    this.fragmentShopDirectoryRv = fragmentShopDirectoryRv;
    this.fragmentShopDirectoryShopPreviewCard = fragmentShopDirectoryShopPreviewCard;
    this.fragmentShopDirectorySv = fragmentShopDirectorySv;
    this.fragmentShopDirectoryTxtSearch = fragmentShopDirectoryTxtSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflater. Attaching is done by the addView below, so
    // a null parent with attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shop_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopDirectoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // The first null among the ten lookups ends the block with id left on that view. For example,
    // if the progress bar and the list are both absent, the break happens at
    // R.id.fragment_shop_directory_pb and the list is never checked, so only the progress bar is
    // reported.
    missingId: {
      id = R.id.fragment_shop_directory_cl_bottom_sheet;
      ConstraintLayout fragmentShopDirectoryClBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopDirectoryClBottomSheet == null) {
        break missingId;
      }

      id = R.id.fragment_shop_directory_cl_search;
      ConstraintLayout fragmentShopDirectoryClSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopDirectoryClSearch == null) {
        break missingId;
      }

      id = R.id.fragment_shop_directory_drag_handle;
      View fragmentShopDirectoryDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopDirectoryDragHandle == null) {
        break missingId;
      }

      id = R.id.fragment_shop_directory_ibtn_my_location;
      ImageButton fragmentShopDirectoryIbtnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopDirectoryIbtnMyLocation == null) {
        break missingId;
      }

      id = R.id.fragment_shop_directory_ll_no_results;
      LinearLayout fragmentShopDirectoryLlNoResults = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopDirectoryLlNoResults == null) {
        break missingId;
      }

      id = R.id.fragment_shop_directory_pb;
      ProgressBar fragmentShopDirectoryPb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopDirectoryPb == null) {
        break missingId;
      }

      id = R.id.fragment_shop_directory_rv;
      RecyclerView fragmentShopDirectoryRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopDirectoryRv == null) {
        break missingId;
      }

      id = R.id.fragment_shop_directory_shop_preview_card;
      // The include's root is found as a plain View first, so a missing include is reported with
      // this id before any nested binding is attempted.
      View fragmentShopDirectoryShopPreviewCard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopDirectoryShopPreviewCard == null) {
        break missingId;
      }
      // ShopPreviewCardBinding.bind runs here on the include's root, ahead of the search view and
      // search text lookups, so its outcome comes before those two ids are checked.
      ShopPreviewCardBinding binding_fragmentShopDirectoryShopPreviewCard = ShopPreviewCardBinding.bind(fragmentShopDirectoryShopPreviewCard);

      id = R.id.fragment_shop_directory_sv;
      SearchView fragmentShopDirectorySv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopDirectorySv == null) {
        break missingId;
      }

      id = R.id.fragment_shop_directory_txt_search;
      TextView fragmentShopDirectoryTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopDirectoryTxtSearch == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only once every lookup has passed. A root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new FragmentShopDirectoryBinding((ConstraintLayout) rootView,
          fragmentShopDirectoryClBottomSheet, fragmentShopDirectoryClSearch,
          fragmentShopDirectoryDragHandle, fragmentShopDirectoryIbtnMyLocation,
          fragmentShopDirectoryLlNoResults, fragmentShopDirectoryPb, fragmentShopDirectoryRv,
          binding_fragmentShopDirectoryShopPreviewCard, fragmentShopDirectorySv,
          fragmentShopDirectoryTxtSearch);
    }
    // getResourceName yields "package:type/entry", e.g.
    // "com.norletix.go_app:id/fragment_shop_directory_sv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
