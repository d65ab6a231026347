/*
 * Binds the item_inspection_form card layout: a progress section wrapped in its own
 * LinearLayoutInProgressBinding, two LinearLayout groups for last submission and schedule, and
 * seven text views. inflate builds the view tree and passes its root to bind. bind finds each
 * child by id in a fixed order, binds the progress section as soon as it is found, and constructs
 * the object only when every lookup has succeeded. A failed lookup ends in an exception naming
 * that id, so a returned binding never has a null field.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemInspectionFormBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds a nested binding, so its views are read through this field's own fields; its root is the
   * view with id item_inspection_form_cl_progress.
   */
  @NonNull
  public final LinearLayoutInProgressBinding itemInspectionFormClProgress;

  @NonNull
  public final LinearLayout linearLayoutLastSubmission;

  @NonNull
  public final LinearLayout linearLayoutSchedule;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewLastSubmissionDetails;

  @NonNull
  public final TextView textViewLastSubmissionUser;

  @NonNull
  public final TextView textViewScheduleDetails;

  @NonNull
  public final TextView textViewScheduleTitle;

  /**
   * Separate from textViewScheduleTitle, and both are required, so removing either from the layout
   * makes bind throw.
   */
  @NonNull
  public final TextView textViewScheduleTitleFormatted;

  @NonNull
  public final TextView textViewTitle;

  private ItemInspectionFormBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutInProgressBinding itemInspectionFormClProgress,
      @NonNull LinearLayout linearLayoutLastSubmission, @NonNull LinearLayout linearLayoutSchedule,
      @NonNull TextView textViewDescription, @NonNull TextView textViewLastSubmissionDetails,
      @NonNull TextView textViewLastSubmissionUser, @NonNull TextView textViewScheduleDetails,
      @NonNull TextView textViewScheduleTitle, @NonNull TextView textViewScheduleTitleFormatted,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.itemInspectionFormClProgress = itemInspectionFormClProgress;
    this.linearLayoutLastSubmission = linearLayoutLastSubmission;
    this.linearLayoutSchedule = linearLayoutSchedule;
    this.textViewDescription = textViewDescription;
    this.textViewLastSubmissionDetails = textViewLastSubmissionDetails;
    this.textViewLastSubmissionUser = textViewLastSubmissionUser;
    this.textViewScheduleDetails = textViewScheduleDetails;
    this.textViewScheduleTitle = textViewScheduleTitle;
    this.textViewScheduleTitleFormatted = textViewScheduleTitleFormatted;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params; use the
    // three-argument form with the eventual parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the card itself rather than the parent;
    // attaching happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_inspection_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionFormBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.item_inspection_form_cl_progress;
      View itemInspectionFormClProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionFormClProgress == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it still happens when a later view
      // turns out to be missing and this method then throws.
      LinearLayoutInProgressBinding binditemInspectionFormClProgress = LinearLayoutInProgressBinding.bind(itemInspectionFormClProgress);

      id = R.id.linear_layout_last_submission;
      LinearLayout linearLayoutLastSubmission = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLastSubmission == null) {
        break missingId;
      }

      id = R.id.linear_layout_schedule;
      LinearLayout linearLayoutSchedule = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSchedule == null) {
        break missingId;
      }

      // Ids such as text_view_description carry no layout prefix, but the lookup searches only
      // under rootView, so the same id used in other layouts is not picked up here.
      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_last_submission_details;
      TextView textViewLastSubmissionDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastSubmissionDetails == null) {
        break missingId;
      }

      id = R.id.text_view_last_submission_user;
      TextView textViewLastSubmissionUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastSubmissionUser == null) {
        break missingId;
      }

      id = R.id.text_view_schedule_details;
      TextView textViewScheduleDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewScheduleDetails == null) {
        break missingId;
      }

      id = R.id.text_view_schedule_title;
      TextView textViewScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewScheduleTitle == null) {
        break missingId;
      }

      id = R.id.text_view_schedule_title_formatted;
      TextView textViewScheduleTitleFormatted = ViewBindings.findChildViewById(rootView, id);
      if (textViewScheduleTitleFormatted == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other view passed to bind
      // fails here with ClassCastException.
      return new ItemInspectionFormBinding((MaterialCardView) rootView,
          binditemInspectionFormClProgress, linearLayoutLastSubmission, linearLayoutSchedule,
          textViewDescription, textViewLastSubmissionDetails, textViewLastSubmissionUser,
          textViewScheduleDetails, textViewScheduleTitle, textViewScheduleTitleFormatted,
          textViewTitle);
    }
    // Example: if text_view_schedule_details is absent, the six lookups before it pass, id is left
    // holding that value, and the message names text_view_schedule_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
