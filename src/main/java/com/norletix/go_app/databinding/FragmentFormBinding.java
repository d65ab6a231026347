/*
 * Binds the views of the fragment_form layout to typed fields so callers skip their own id
 * lookups. Both inflate overloads build the view tree and pass it to bind, which finds each
 * required child by id and either returns a filled-in instance or throws naming the first absent
 * id. Fields are set once in the private constructor, so every field refers to a non-null view
 * from the same tree.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class FragmentFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentFormCl;

  @NonNull
  public final ComposeView fragmentFormComposeBottomSheet;

  @NonNull
  public final ComposeView fragmentFormErrorView;

  @NonNull
  public final LinearLayout fragmentFormLlErrorView;

  @NonNull
  public final ProgressBar fragmentFormPb;

  @NonNull
  public final RecyclerView fragmentFormRv;

  private FragmentFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentFormCl,
      @NonNull ComposeView fragmentFormComposeBottomSheet,
      @NonNull ComposeView fragmentFormErrorView, @NonNull LinearLayout fragmentFormLlErrorView,
      @NonNull ProgressBar fragmentFormPb, @NonNull RecyclerView fragmentFormRv) {
    this.rootView = rootView;
    this.fragmentFormCl = fragmentFormCl;
    this.fragmentFormComposeBottomSheet = fragmentFormComposeBottomSheet;
    this.fragmentFormErrorView = fragmentFormErrorView;
    this.fragmentFormLlErrorView = fragmentFormLlErrorView;
    this.fragmentFormPb = fragmentFormPb;
    this.fragmentFormRv = fragmentFormRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while the returned
    // view stays the layout root. When attachToParent is true, parent must be non-null, since it
    // is dereferenced next.
    View root = inflater.inflate(R.layout.fragment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view not found.
    // With both the error view and the progress bar absent, for example, the message names
    // fragment_form_error_view, because it is checked first.
    missingId: {
      // The root is itself this view, and the lookup helper searches only descendants, so the root
      // is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout fragmentFormCl = (ConstraintLayout) rootView;

      id = R.id.fragment_form_compose_bottom_sheet;
      ComposeView fragmentFormComposeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormComposeBottomSheet == null) {
        break missingId;
      }

      id = R.id.fragment_form_error_view;
      ComposeView fragmentFormErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormErrorView == null) {
        break missingId;
      }

      id = R.id.fragment_form_ll_error_view;
      LinearLayout fragmentFormLlErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormLlErrorView == null) {
        break missingId;
      }

      id = R.id.fragment_form_pb;
      ProgressBar fragmentFormPb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormPb == null) {
        break missingId;
      }

      id = R.id.fragment_form_rv;
      RecyclerView fragmentFormRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormRv == null) {
        break missingId;
      }

      return new FragmentFormBinding((ConstraintLayout) rootView, fragmentFormCl,
          fragmentFormComposeBottomSheet, fragmentFormErrorView, fragmentFormLlErrorView,
          fragmentFormPb, fragmentFormRv);
    }
    // getResourceName returns the full package:type/entry name, so the message names the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
