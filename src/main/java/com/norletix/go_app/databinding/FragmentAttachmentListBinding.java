package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The {@code FragmentAttachmentListBinding} class contains references to all of the views in the layout
 * file {@code R.layout.fragment_attachment_list}.
 */
public final class FragmentAttachmentListBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout. The list content comes from an included layout bound
   * separately in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.fragment_attachment_list_app_bar} from the
   * root view.
   */
  @NonNull
  public final AppBarLayout fragmentAttachmentListAppBar;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.fragment_refreshable_list} from the
   * root view.
   */
  @NonNull
  public final FragmentRefreshableListBinding fragmentRefreshableList;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.toolbar} from the
   * root view.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this constructor, after the app bar, the included list and the toolbar have
   * all been found. So none of these fields is null.
   */
  private FragmentAttachmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout fragmentAttachmentListAppBar,
      @NonNull FragmentRefreshableListBinding fragmentRefreshableList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentAttachmentListAppBar = fragmentAttachmentListAppBar;
    this.fragmentRefreshableList = fragmentRefreshableList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout file {@code R.layout.fragment_attachment_list}.
   * @param inflater The inflater to use to inflate the new rootView.
   * @return a new instance of FragmentAttachmentListBinding
   */
  @NonNull
  public static FragmentAttachmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout file {@code R.layout.fragment_attachment_list}.
   * @param inflater The inflater to use to inflate the new rootView.
   * @param parent The parent of the new rootView.
   * @param attachToParent Whether or not the inflated rootView should be added to the parent View.
   * @return a new instance of FragmentAttachmentListBinding
   */
  @NonNull
  public static FragmentAttachmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. If attachToParent is true with a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_attachment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new instance of the layout file {@code R.layout.fragment_attachment_list} to the given root
   * view.
   * @param rootView The new rootView.
   * @return a new instance of FragmentAttachmentListBinding
   */
  @NonNull
  public static FragmentAttachmentListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each break leaves id holding the ID that was not found. Lookups stop at the first miss, so
    // later views are not checked.
    missingId: {
      id = R.id.fragment_attachment_list_app_bar;
      AppBarLayout fragmentAttachmentListAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAttachmentListAppBar == null) {
        break missingId;
      }

      id = R.id.fragment_refreshable_list;
      View fragmentRefreshableList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRefreshableList == null) {
        break missingId;
      }
      // The refreshable list is an included layout. Its own bind throws for views missing inside
      // it before the toolbar lookup runs.
      FragmentRefreshableListBinding binding_fragmentRefreshableList = FragmentRefreshableListBinding.bind(fragmentRefreshableList);

      id = R.id.toolbar;
      // The R.id.toolbar ID is also used by other layouts. Here the lookup is limited to this
      // root, and the view must be a MaterialToolbar or bind throws ClassCastException.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAttachmentListBinding((ConstraintLayout) rootView,
          fragmentAttachmentListAppBar, binding_fragmentRefreshableList, toolbar);
    }
    // The message reports the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
