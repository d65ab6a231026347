/*
 * Binds the navigation buttons, bottom bar, progress bar, progress text and InspectionViewPager of
 * the fragment_inspection_form layout to typed fields. The inflate overloads build the tree and
 * delegate to bind, which resolves the six children by id in a fixed order and stops at the first
 * one missing. A returned binding therefore holds six non-null children plus the root, all from
 * one tree, and its fields never change.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.norletix.go_app.features.inspections.form.InspectionViewPager;
import com.google.android.material.button.MaterialButton;

public final class FragmentInspectionFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentInspectionFormBtnNext;

  @NonNull
  public final MaterialButton fragmentInspectionFormBtnPrevious;

  /**
   * Found by id among the root's descendants, so it is a view inside the layout and never the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentInspectionFormClBottom;

  @NonNull
  public final ProgressBar fragmentInspectionFormPb;

  @NonNull
  public final TextView fragmentInspectionFormTxtProgress;

  @NonNull
  public final InspectionViewPager fragmentInspectionFormVp;

  /**
   * Only bind calls this, once every lookup has succeeded.
   */
  private FragmentInspectionFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentInspectionFormBtnNext,
      @NonNull MaterialButton fragmentInspectionFormBtnPrevious,
      @NonNull ConstraintLayout fragmentInspectionFormClBottom,
      @NonNull ProgressBar fragmentInspectionFormPb,
      @NonNull TextView fragmentInspectionFormTxtProgress,
      @NonNull InspectionViewPager fragmentInspectionFormVp) {
    this.rootView = rootView;
    this.fragmentInspectionFormBtnNext = fragmentInspectionFormBtnNext;
    this.fragmentInspectionFormBtnPrevious = fragmentInspectionFormBtnPrevious;
    this.fragmentInspectionFormClBottom = fragmentInspectionFormClBottom;
    this.fragmentInspectionFormPb = fragmentInspectionFormPb;
    this.fragmentInspectionFormTxtProgress = fragmentInspectionFormTxtProgress;
    this.fragmentInspectionFormVp = fragmentInspectionFormVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; adding the view manually below keeps
    // the return value the inflated root. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inspection_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectionFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each search, so after a break it names the missing view. The lookups
    // run next, previous, bottom bar, progress bar, progress text, pager, so if the previous
    // button and the view pager are both absent, the message names
    // fragment_inspection_form_btn_previous.
    missingId: {
      id = R.id.fragment_inspection_form_btn_next;
      MaterialButton fragmentInspectionFormBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionFormBtnNext == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_form_btn_previous;
      MaterialButton fragmentInspectionFormBtnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionFormBtnPrevious == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_form_cl_bottom;
      ConstraintLayout fragmentInspectionFormClBottom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionFormClBottom == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_form_pb;
      ProgressBar fragmentInspectionFormPb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionFormPb == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_form_txt_progress;
      TextView fragmentInspectionFormTxtProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionFormTxtProgress == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_form_vp;
      // The lookup returns the requested type directly, so a view with this id that is not an
      // InspectionViewPager fails with ClassCastException here rather than producing a binding.
      InspectionViewPager fragmentInspectionFormVp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionFormVp == null) {
        break missingId;
      }

      return new FragmentInspectionFormBinding((ConstraintLayout) rootView,
          fragmentInspectionFormBtnNext, fragmentInspectionFormBtnPrevious,
          fragmentInspectionFormClBottom, fragmentInspectionFormPb,
          fragmentInspectionFormTxtProgress, fragmentInspectionFormVp);
    }
    // The full resource name, in package:type/entry form, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
