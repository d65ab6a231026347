/*
 * Binds the fifteen views of the fragment_inspection_item layout, the root included, to typed
 * fields: four buttons, several containers, a spacer, a scroll view and six text views. Both
 * inflate overloads build the tree and pass it to bind, which resolves fourteen children by id and
 * takes the fifteenth, the root, by casting. If any lookup fails, bind throws a
 * NullPointerException naming the first absent id, so a returned binding never holds a null view.
 * The fields are final and set only by the private constructor, so one binding always refers to
 * one inflated tree.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentInspectionItemBinding implements ViewBinding {
  /**
   * Same object as fragmentInspectionItemCl; both are the root cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentInspectionItemBtnAddComment;

  @NonNull
  public final MaterialButton fragmentInspectionItemBtnAddPhotoRemark;

  @NonNull
  public final MaterialButton fragmentInspectionItemBtnViewInstructions;

  @NonNull
  public final MaterialButton fragmentInspectionItemBtnViewOpenIssue;

  /**
   * Not a child found by id but the root itself, so code that changes it changes the view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout fragmentInspectionItemCl;

  @NonNull
  public final FrameLayout fragmentInspectionItemFl;

  @NonNull
  public final LinearLayout fragmentInspectionItemLl;

  /**
   * Typed as the androidx legacy Space, so the layout element with this id must be that class and
   * not android.widget.Space, or bind throws ClassCastException.
   */
  @NonNull
  public final Space fragmentInspectionItemSpacer;

  @NonNull
  public final ScrollView fragmentInspectionItemSv;

  @NonNull
  public final TextView fragmentInspectionItemTxtDescription;

  @NonNull
  public final TextView fragmentInspectionItemTxtError;

  @NonNull
  public final TextView fragmentInspectionItemTxtLabel;

  @NonNull
  public final TextView fragmentInspectionItemTxtRemarks;

  @NonNull
  public final TextView fragmentInspectionItemTxtRequired;

  @NonNull
  public final TextView fragmentInspectionItemTxtSection;

  /**
   * Private: bind is the only caller, and it passes the cast root twice, as rootView and as
   * fragmentInspectionItemCl.
   */
  private FragmentInspectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentInspectionItemBtnAddComment,
      @NonNull MaterialButton fragmentInspectionItemBtnAddPhotoRemark,
      @NonNull MaterialButton fragmentInspectionItemBtnViewInstructions,
      @NonNull MaterialButton fragmentInspectionItemBtnViewOpenIssue,
      @NonNull ConstraintLayout fragmentInspectionItemCl,
      @NonNull FrameLayout fragmentInspectionItemFl, @NonNull LinearLayout fragmentInspectionItemLl,
      @NonNull Space fragmentInspectionItemSpacer, @NonNull ScrollView fragmentInspectionItemSv,
      @NonNull TextView fragmentInspectionItemTxtDescription,
      @NonNull TextView fragmentInspectionItemTxtError,
      @NonNull TextView fragmentInspectionItemTxtLabel,
      @NonNull TextView fragmentInspectionItemTxtRemarks,
      @NonNull TextView fragmentInspectionItemTxtRequired,
      @NonNull TextView fragmentInspectionItemTxtSection) {
    this.rootView = rootView;
    this.fragmentInspectionItemBtnAddComment = fragmentInspectionItemBtnAddComment;
    this.fragmentInspectionItemBtnAddPhotoRemark = fragmentInspectionItemBtnAddPhotoRemark;
    this.fragmentInspectionItemBtnViewInstructions = fragmentInspectionItemBtnViewInstructions;
    this.fragmentInspectionItemBtnViewOpenIssue = fragmentInspectionItemBtnViewOpenIssue;
    this.fragmentInspectionItemCl = fragmentInspectionItemCl;
    this.fragmentInspectionItemFl = fragmentInspectionItemFl;
    this.fragmentInspectionItemLl = fragmentInspectionItemLl;
    this.fragmentInspectionItemSpacer = fragmentInspectionItemSpacer;
    this.fragmentInspectionItemSv = fragmentInspectionItemSv;
    this.fragmentInspectionItemTxtDescription = fragmentInspectionItemTxtDescription;
    this.fragmentInspectionItemTxtError = fragmentInspectionItemTxtError;
    this.fragmentInspectionItemTxtLabel = fragmentInspectionItemTxtLabel;
    this.fragmentInspectionItemTxtRemarks = fragmentInspectionItemTxtRemarks;
    this.fragmentInspectionItemTxtRequired = fragmentInspectionItemTxtRequired;
    this.fragmentInspectionItemTxtSection = fragmentInspectionItemTxtSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no parent
   * layout params.
   */
  @NonNull
  public static FragmentInspectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, if any, only supplies layout params, so the
    // inflater returns the layout root, which bind needs. Attaching is done with addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inspection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every step assigns id before its search, so when a search returns null the break leaves id
    // naming that view and later lookups are skipped. If both the comment button and the section
    // text are absent, for example, the message names fragment_inspection_item_btn_add_comment.
    missingId: {
      id = R.id.fragment_inspection_item_btn_add_comment;
      // findChildViewById searches only the root's descendants and returns the requested type, so
      // a view with this id of another class throws ClassCastException rather than reaching the
      // null check.
      MaterialButton fragmentInspectionItemBtnAddComment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionItemBtnAddComment == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_item_btn_add_photo_remark;
      MaterialButton fragmentInspectionItemBtnAddPhotoRemark = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionItemBtnAddPhotoRemark == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_item_btn_view_instructions;
      MaterialButton fragmentInspectionItemBtnViewInstructions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionItemBtnViewInstructions == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_item_btn_view_open_issue;
      MaterialButton fragmentInspectionItemBtnViewOpenIssue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionItemBtnViewOpenIssue == null) {
        break missingId;
      }

      // The root cannot be found by id, since the lookups search only descendants, so it is cast
      // instead. This step sits in order among the lookups but can never break out, and a root of
      // another type throws ClassCastException.
      ConstraintLayout fragmentInspectionItemCl = (ConstraintLayout) rootView;

      id = R.id.fragment_inspection_item_fl;
      FrameLayout fragmentInspectionItemFl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionItemFl == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_item_ll;
      LinearLayout fragmentInspectionItemLl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionItemLl == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_item_spacer;
      Space fragmentInspectionItemSpacer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionItemSpacer == null) {
        break missingId;
      }

      // The search is not limited to direct children of the root, so the scroll view is found even
      // when nested inside other containers of this layout.
      id = R.id.fragment_inspection_item_sv;
      ScrollView fragmentInspectionItemSv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionItemSv == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_item_txt_description;
      TextView fragmentInspectionItemTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionItemTxtDescription == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_item_txt_error;
      TextView fragmentInspectionItemTxtError = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionItemTxtError == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_item_txt_label;
      TextView fragmentInspectionItemTxtLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionItemTxtLabel == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_item_txt_remarks;
      TextView fragmentInspectionItemTxtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionItemTxtRemarks == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_item_txt_required;
      TextView fragmentInspectionItemTxtRequired = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionItemTxtRequired == null) {
        break missingId;
      }

      id = R.id.fragment_inspection_item_txt_section;
      TextView fragmentInspectionItemTxtSection = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspectionItemTxtSection == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as the public field for
      // the same view.
      return new FragmentInspectionItemBinding((ConstraintLayout) rootView,
          fragmentInspectionItemBtnAddComment, fragmentInspectionItemBtnAddPhotoRemark,
          fragmentInspectionItemBtnViewInstructions, fragmentInspectionItemBtnViewOpenIssue,
          fragmentInspectionItemCl, fragmentInspectionItemFl, fragmentInspectionItemLl,
          fragmentInspectionItemSpacer, fragmentInspectionItemSv, fragmentInspectionItemTxtDescription,
          fragmentInspectionItemTxtError, fragmentInspectionItemTxtLabel,
          fragmentInspectionItemTxtRemarks, fragmentInspectionItemTxtRequired,
          fragmentInspectionItemTxtSection);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    // This runs only after a break, since a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
