package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

/**
 * The {@code DialogInspectionsUploadListBinding} class contains references to all of the views in the layout
 * file {@code R.layout.dialog_inspections_upload_list}.
 */
public final class DialogInspectionsUploadListBinding implements ViewBinding {
  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.fragment_list_rv} from the
   * root view.
   */
  @NonNull
  public final RecyclerView fragmentListRv;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.fragment_list_txt_blank} from the
   * root view.
   */
  @NonNull
  public final BlankTextViewBinding fragmentListTxtBlank;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.toolbar} from the
   * root view.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The root is a ConstraintLayout, and bind casts rootView to it without checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private DialogInspectionsUploadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentListRv, @NonNull BlankTextViewBinding fragmentListTxtBlank,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentListRv = fragmentListRv;
    this.fragmentListTxtBlank = fragmentListTxtBlank;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout file {@code R.layout.dialog_inspections_upload_list}.
   * @param inflater The inflater to use to inflate the new rootView.
   * @return a new instance of DialogInspectionsUploadListBinding
   */
  @NonNull
  public static DialogInspectionsUploadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout file {@code R.layout.dialog_inspections_upload_list}.
   * @param inflater The inflater to use to inflate the new rootView.
   * @param parent The parent of the new rootView.
   * @param attachToParent Whether or not the inflated rootView should be added to the parent View.
   * @return a new instance of DialogInspectionsUploadListBinding
   */
  @NonNull
  public static DialogInspectionsUploadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the inflated layout root is what reaches bind.
    // Passing a null parent through the one-argument inflate means the root's layout_ attributes
    // are not applied.
    View root = inflater.inflate(R.layout.dialog_inspections_upload_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new instance of the layout file {@code R.layout.dialog_inspections_upload_list} to the given root
   * view.
   * @param rootView The new rootView.
   * @return a new instance of DialogInspectionsUploadListBinding
   */
  @NonNull
  public static DialogInspectionsUploadListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first missing view ends the search. Later views are not
    // checked, so the message names only one ID.
    missingId: {
      id = R.id.fragment_list_rv;
      RecyclerView fragmentListRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListRv == null) {
        break missingId;
      }

      id = R.id.fragment_list_txt_blank;
      View fragmentListTxtBlank = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListTxtBlank == null) {
        break missingId;
      }
      // The blank text view is an included layout with its own binding. A view missing inside it
      // makes that binding throw, not this one.
      BlankTextViewBinding binding_fragmentListTxtBlank = BlankTextViewBinding.bind(fragmentListTxtBlank);

      id = R.id.toolbar;
      // This field is the AppCompat Toolbar. A MaterialToolbar at this ID also passes, because it
      // extends that class.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogInspectionsUploadListBinding((ConstraintLayout) rootView, fragmentListRv,
          binding_fragmentListTxtBlank, toolbar);
    }
    // The ID recorded by the last assignment before the break is the one named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
