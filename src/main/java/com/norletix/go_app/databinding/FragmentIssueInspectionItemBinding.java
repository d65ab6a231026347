/*
 * Wraps the inspection-item layout, whose ConstraintLayout root holds two buttons, an image and
 * seven text views, and exposes each as a final field. Both inflate overloads end in bind, and
 * bind can also take a root that was inflated elsewhere. bind looks up each required child by id
 * in a fixed order and throws at the first one it cannot find, naming that id. As a result, a
 * returned binding always has every field set.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

/**
 * All fields are final and set once in the private constructor, and only bind calls that
 * constructor.
 */
public final class FragmentIssueInspectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout fragmentInspectionItemCl;

  @NonNull
  public final MaterialButton fragmentIssueInspectionItemBtnChange;

  @NonNull
  public final MaterialButton fragmentIssueInspectionItemBtnReview;

  @NonNull
  public final ImageView fragmentIssueInspectionItemImg;

  @NonNull
  public final TextView fragmentIssueInspectionItemTxtDescription;

  @NonNull
  public final TextView fragmentIssueInspectionItemTxtLabel;

  @NonNull
  public final TextView fragmentIssueInspectionItemTxtNumber;

  @NonNull
  public final TextView fragmentIssueInspectionItemTxtRequired;

  @NonNull
  public final TextView fragmentIssueInspectionItemTxtResolutionStatus;

  @NonNull
  public final TextView fragmentIssueInspectionItemTxtResolvedDate;

  /**
   * Takes views that bind has already checked for null; it does no lookups or checks of its own.
   */
  private FragmentIssueInspectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentInspectionItemCl,
      @NonNull MaterialButton fragmentIssueInspectionItemBtnChange,
      @NonNull MaterialButton fragmentIssueInspectionItemBtnReview,
      @NonNull ImageView fragmentIssueInspectionItemImg,
      @NonNull TextView fragmentIssueInspectionItemTxtDescription,
      @NonNull TextView fragmentIssueInspectionItemTxtLabel,
      @NonNull TextView fragmentIssueInspectionItemTxtNumber,
      @NonNull TextView fragmentIssueInspectionItemTxtRequired,
      @NonNull TextView fragmentIssueInspectionItemTxtResolutionStatus,
      @NonNull TextView fragmentIssueInspectionItemTxtResolvedDate) {
    this.rootView = rootView;
    this.fragmentInspectionItemCl = fragmentInspectionItemCl;
    this.fragmentIssueInspectionItemBtnChange = fragmentIssueInspectionItemBtnChange;
    this.fragmentIssueInspectionItemBtnReview = fragmentIssueInspectionItemBtnReview;
    this.fragmentIssueInspectionItemImg = fragmentIssueInspectionItemImg;
    this.fragmentIssueInspectionItemTxtDescription = fragmentIssueInspectionItemTxtDescription;
    this.fragmentIssueInspectionItemTxtLabel = fragmentIssueInspectionItemTxtLabel;
    this.fragmentIssueInspectionItemTxtNumber = fragmentIssueInspectionItemTxtNumber;
    this.fragmentIssueInspectionItemTxtRequired = fragmentIssueInspectionItemTxtRequired;
    this.fragmentIssueInspectionItemTxtResolutionStatus = fragmentIssueInspectionItemTxtResolutionStatus;
    this.fragmentIssueInspectionItemTxtResolvedDate = fragmentIssueInspectionItemTxtResolvedDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentIssueInspectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params and never lets it attach, then adds the
   * view itself when attachToParent is true; parent must therefore be non-null in that case, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentIssueInspectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_issue_inspection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, and NullPointerException
   * naming the first required child that cannot be found.
   */
  @NonNull
  public static FragmentIssueInspectionItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error path below, while success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      // The root is cast, not looked up, so no id is checked for this field.
      ConstraintLayout fragmentInspectionItemCl = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported: if both this button and the review button are
      // absent, only this first one is named.
      id = R.id.fragment_issue_inspection_item_btn_change;
      MaterialButton fragmentIssueInspectionItemBtnChange = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIssueInspectionItemBtnChange == null) {
        break missingId;
      }

      id = R.id.fragment_issue_inspection_item_btn_review;
      MaterialButton fragmentIssueInspectionItemBtnReview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIssueInspectionItemBtnReview == null) {
        break missingId;
      }

      id = R.id.fragment_issue_inspection_item_img;
      ImageView fragmentIssueInspectionItemImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIssueInspectionItemImg == null) {
        break missingId;
      }

      // Example: with btn_change, btn_review and img present but the description view absent, id
      // holds txt_description when the break fires, and the message names it.
      id = R.id.fragment_issue_inspection_item_txt_description;
      TextView fragmentIssueInspectionItemTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIssueInspectionItemTxtDescription == null) {
        break missingId;
      }

      id = R.id.fragment_issue_inspection_item_txt_label;
      TextView fragmentIssueInspectionItemTxtLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIssueInspectionItemTxtLabel == null) {
        break missingId;
      }

      id = R.id.fragment_issue_inspection_item_txt_number;
      TextView fragmentIssueInspectionItemTxtNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIssueInspectionItemTxtNumber == null) {
        break missingId;
      }

      id = R.id.fragment_issue_inspection_item_txt_required;
      TextView fragmentIssueInspectionItemTxtRequired = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIssueInspectionItemTxtRequired == null) {
        break missingId;
      }

      id = R.id.fragment_issue_inspection_item_txt_resolution_status;
      TextView fragmentIssueInspectionItemTxtResolutionStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIssueInspectionItemTxtResolutionStatus == null) {
        break missingId;
      }

      id = R.id.fragment_issue_inspection_item_txt_resolved_date;
      TextView fragmentIssueInspectionItemTxtResolvedDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIssueInspectionItemTxtResolvedDate == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new FragmentIssueInspectionItemBinding((ConstraintLayout) rootView,
          fragmentInspectionItemCl, fragmentIssueInspectionItemBtnChange,
          fragmentIssueInspectionItemBtnReview, fragmentIssueInspectionItemImg,
          fragmentIssueInspectionItemTxtDescription, fragmentIssueInspectionItemTxtLabel,
          fragmentIssueInspectionItemTxtNumber, fragmentIssueInspectionItemTxtRequired,
          fragmentIssueInspectionItemTxtResolutionStatus, fragmentIssueInspectionItemTxtResolvedDate);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, so the
    // message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The local missingId shares its name with the block label; Java keeps labels and variables in
    // separate namespaces, so they do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
