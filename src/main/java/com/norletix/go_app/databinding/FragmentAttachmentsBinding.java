package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The {@code FragmentAttachmentsBinding} class contains references to all of the views in the layout
 * file {@code R.layout.fragment_attachments}.
 */
public final class FragmentAttachmentsBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout holding the list, its refresh container, the blank view and the
   * action button.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.fragment_attachments_fab} from the
   * root view.
   */
  @NonNull
  public final FloatingActionButton fragmentAttachmentsFab;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.fragments_attachments_txt_blank} from the
   * root view.
   */
  @NonNull
  public final BlankTextViewBinding fragmentsAttachmentsTxtBlank;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.recycler_view_attachments} from the
   * root view.
   */
  @NonNull
  public final RecyclerView recyclerViewAttachments;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.swipe_refresh_layout_attachments} from the
   * root view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutAttachments;

  /**
   * Only bind calls this constructor, and only after all four views have been found. So every
   * field of an instance is non-null.
   */
  private FragmentAttachmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fragmentAttachmentsFab,
      @NonNull BlankTextViewBinding fragmentsAttachmentsTxtBlank,
      @NonNull RecyclerView recyclerViewAttachments,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutAttachments) {
    this.rootView = rootView;
    this.fragmentAttachmentsFab = fragmentAttachmentsFab;
    this.fragmentsAttachmentsTxtBlank = fragmentsAttachmentsTxtBlank;
    this.recyclerViewAttachments = recyclerViewAttachments;
    this.swipeRefreshLayoutAttachments = swipeRefreshLayoutAttachments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout file {@code R.layout.fragment_attachments}.
   * @param inflater The inflater to use to inflate the new rootView.
   * @return a new instance of FragmentAttachmentsBinding
   */
  @NonNull
  public static FragmentAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout file {@code R.layout.fragment_attachments}.
   * @param inflater The inflater to use to inflate the new rootView.
   * @param parent The parent of the new rootView.
   * @param attachToParent Whether or not the inflated rootView should be added to the parent View.
   * @return a new instance of FragmentAttachmentsBinding
   */
  @NonNull
  public static FragmentAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so bind always gets the layout root. Attaching,
    // when requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new instance of the layout file {@code R.layout.fragment_attachments} to the given root
   * view.
   * @param rootView The new rootView.
   * @return a new instance of FragmentAttachmentsBinding
   */
  @NonNull
  public static FragmentAttachmentsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first missing view ends bind. So the exception names one
    // ID even if several views are absent.
    missingId: {
      id = R.id.fragment_attachments_fab;
      FloatingActionButton fragmentAttachmentsFab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAttachmentsFab == null) {
        break missingId;
      }

      // The resource ID is spelled fragments_attachments_txt_blank, and the field name follows
      // that spelling.
      id = R.id.fragments_attachments_txt_blank;
      View fragmentsAttachmentsTxtBlank = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsAttachmentsTxtBlank == null) {
        break missingId;
      }
      // The blank text view is an included layout bound through its own binding. A view missing
      // inside it makes that binding throw.
      BlankTextViewBinding binding_fragmentsAttachmentsTxtBlank = BlankTextViewBinding.bind(fragmentsAttachmentsTxtBlank);

      id = R.id.recycler_view_attachments;
      RecyclerView recyclerViewAttachments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAttachments == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_attachments;
      // The refresh layout is looked up by its own ID and held separately from the RecyclerView.
      // The code does not check which of the two views contains the other.
      SwipeRefreshLayout swipeRefreshLayoutAttachments = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutAttachments == null) {
        break missingId;
      }

      // The constructor runs only after all four lookups have succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new FragmentAttachmentsBinding((ConstraintLayout) rootView, fragmentAttachmentsFab,
          binding_fragmentsAttachmentsTxtBlank, recyclerViewAttachments,
          swipeRefreshLayoutAttachments);
    }
    // getResourceName resolves the ID recorded at the failed lookup into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
