/*
 * Binds the header row of the inspection form overview. inflate creates
 * item_inspection_form_header and hands it to bind, which resolves ten ids beneath the root, wraps
 * the progress view in its own binding and passes all references to the private constructor. The
 * result holds final references and no other state, so it stays valid for as long as the inflated
 * views do. An absent id ends binding with a NullPointerException that names it. A root that is
 * not a ConstraintLayout is refused by a cast, but only after every lookup has succeeded.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norletix.go_app.R;

/**
 * Binding for item_inspection_form_header, the first row of the inspection form overview.
 */
public final class ItemInspectionFormHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemInspectionFormHeaderAssignmentNotice;

  @NonNull
  public final MaterialButton itemInspectionFormHeaderBtnLeft;

  @NonNull
  public final MaterialButton itemInspectionFormHeaderBtnRight;

  /**
   * Holds the nested binding that bind builds from the view under this id, not that view itself.
   */
  @NonNull
  public final LinearLayoutInProgressBinding itemInspectionFormHeaderClProgress;

  @NonNull
  public final TextView itemInspectionFormHeaderTxtDescription;

  @NonNull
  public final TextView itemInspectionFormHeaderTxtLastPerformedDate;

  @NonNull
  public final TextView itemInspectionFormHeaderTxtLastPerformedName;

  @NonNull
  public final TextView itemInspectionFormHeaderTxtNextDueDate;

  @NonNull
  public final TextView itemInspectionFormHeaderTxtNextDueDay;

  @NonNull
  public final TextView itemInspectionFormHeaderTxtTitle;

  /**
   * Private; bind is the only caller and has already rejected every null before calling it.
   */
  private ItemInspectionFormHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemInspectionFormHeaderAssignmentNotice,
      @NonNull MaterialButton itemInspectionFormHeaderBtnLeft,
      @NonNull MaterialButton itemInspectionFormHeaderBtnRight,
      @NonNull LinearLayoutInProgressBinding itemInspectionFormHeaderClProgress,
      @NonNull TextView itemInspectionFormHeaderTxtDescription,
      @NonNull TextView itemInspectionFormHeaderTxtLastPerformedDate,
      @NonNull TextView itemInspectionFormHeaderTxtLastPerformedName,
      @NonNull TextView itemInspectionFormHeaderTxtNextDueDate,
      @NonNull TextView itemInspectionFormHeaderTxtNextDueDay,
      @NonNull TextView itemInspectionFormHeaderTxtTitle) {
    this.rootView = rootView;
    this.itemInspectionFormHeaderAssignmentNotice = itemInspectionFormHeaderAssignmentNotice;
    this.itemInspectionFormHeaderBtnLeft = itemInspectionFormHeaderBtnLeft;
    this.itemInspectionFormHeaderBtnRight = itemInspectionFormHeaderBtnRight;
    this.itemInspectionFormHeaderClProgress = itemInspectionFormHeaderClProgress;
    this.itemInspectionFormHeaderTxtDescription = itemInspectionFormHeaderTxtDescription;
    this.itemInspectionFormHeaderTxtLastPerformedDate = itemInspectionFormHeaderTxtLastPerformedDate;
    this.itemInspectionFormHeaderTxtLastPerformedName = itemInspectionFormHeaderTxtLastPerformedName;
    this.itemInspectionFormHeaderTxtNextDueDate = itemInspectionFormHeaderTxtNextDueDate;
    this.itemInspectionFormHeaderTxtNextDueDay = itemInspectionFormHeaderTxtNextDueDay;
    this.itemInspectionFormHeaderTxtTitle = itemInspectionFormHeaderTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionFormHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header is detached and gets no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionFormHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // params and leaves adding the view to the next step.
    View root = inflater.inflate(R.layout.item_inspection_form_header, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so an absent id raises its exception when the header is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and the first absent id is reported. The views are searched
   * among the descendants of rootView, so the item's own root or the root it was inflated into
   * may be given, as long as it is a ConstraintLayout.
   */
  @NonNull
  public static ItemInspectionFormHeaderBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up; leaving the labelled block by break means that id's
    // view was absent.
    int id;
    missingId: {
      id = R.id.item_inspection_form_header_assignment_notice;
      // findChildViewById searches the subtrees of rootView's children, so rootView's own id
      // cannot match. A root that is not a ViewGroup yields null right here, and the error then
      // names the assignment notice id.
      TextView itemInspectionFormHeaderAssignmentNotice = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionFormHeaderAssignmentNotice == null) {
        break missingId;
      }

      id = R.id.item_inspection_form_header_btn_left;
      // The found view is cast to MaterialButton through the generic return type, so a different
      // widget under this id fails with ClassCastException rather than with the missing-id
      // message.
      MaterialButton itemInspectionFormHeaderBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionFormHeaderBtnLeft == null) {
        break missingId;
      }

      id = R.id.item_inspection_form_header_btn_right;
      MaterialButton itemInspectionFormHeaderBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionFormHeaderBtnRight == null) {
        break missingId;
      }

      id = R.id.item_inspection_form_header_cl_progress;
      View itemInspectionFormHeaderClProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionFormHeaderClProgress == null) {
        break missingId;
      }
      // The progress view is bound as soon as it is found, ahead of the six text lookups that
      // follow, so anything its bind throws comes before those ids are checked.
      LinearLayoutInProgressBinding bindItemInspectionFormHeaderClProgress = LinearLayoutInProgressBinding.bind(itemInspectionFormHeaderClProgress);

      id = R.id.item_inspection_form_header_txt_description;
      TextView itemInspectionFormHeaderTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionFormHeaderTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_inspection_form_header_txt_last_performed_date;
      TextView itemInspectionFormHeaderTxtLastPerformedDate = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionFormHeaderTxtLastPerformedDate == null) {
        break missingId;
      }

      id = R.id.item_inspection_form_header_txt_last_performed_name;
      TextView itemInspectionFormHeaderTxtLastPerformedName = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionFormHeaderTxtLastPerformedName == null) {
        break missingId;
      }

      id = R.id.item_inspection_form_header_txt_next_due_date;
      TextView itemInspectionFormHeaderTxtNextDueDate = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionFormHeaderTxtNextDueDate == null) {
        break missingId;
      }

      id = R.id.item_inspection_form_header_txt_next_due_day;
      TextView itemInspectionFormHeaderTxtNextDueDay = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionFormHeaderTxtNextDueDay == null) {
        break missingId;
      }

      // This is the last lookup; if the title is the only absent view, the message ends in
      // id/item_inspection_form_header_txt_title.
      id = R.id.item_inspection_form_header_txt_title;
      TextView itemInspectionFormHeaderTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionFormHeaderTxtTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The two buttons share a type, as
      // do the seven TextViews, so swapping two of them would compile and silently bind one view
      // to the other's field.
      return new ItemInspectionFormHeaderBinding((ConstraintLayout) rootView, itemInspectionFormHeaderAssignmentNotice, itemInspectionFormHeaderBtnLeft, itemInspectionFormHeaderBtnRight, bindItemInspectionFormHeaderClProgress, itemInspectionFormHeaderTxtDescription, itemInspectionFormHeaderTxtLastPerformedDate, itemInspectionFormHeaderTxtLastPerformedName, itemInspectionFormHeaderTxtNextDueDate, itemInspectionFormHeaderTxtNextDueDay, itemInspectionFormHeaderTxtTitle);
    }
    // getResourceName returns a name of the form package:id/entry for the stored id, and would
    // throw Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from getting a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
