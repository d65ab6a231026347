/*
 * Holds direct references to the fourteen named views of the item_submitted_inspection_item layout
 * under its ConstraintLayout root. These are two nested ConstraintLayouts, a plain View, three
 * ImageViews, a RelativeLayout, a RecyclerView and six TextViews. inflate builds the tree and
 * hands it to bind, which checks every ID in the order the fields are declared and constructs the
 * holder only when all fourteen exist. A missing view stops binding with a NullPointerException
 * naming the first absent ID, so a caller never receives a partly filled holder.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemSubmittedInspectionItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot typed as ConstraintLayout; it is not one of
   * the fourteen ID lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested ConstraintLayout found by ID beneath the root, distinct from rootView even though both
   * share a type.
   */
  @NonNull
  public final ConstraintLayout itemSubmittedInspectionItemClComment;

  @NonNull
  public final ConstraintLayout itemSubmittedInspectionItemClResult;

  /**
   * Declared as plain View, so whatever view class carries this ID in the layout is accepted
   * without a cast failure.
   */
  @NonNull
  public final View itemSubmittedInspectionItemDivider;

  @NonNull
  public final ImageView itemSubmittedInspectionItemImg;

  @NonNull
  public final ImageView itemSubmittedInspectionItemImgComment;

  @NonNull
  public final ImageView itemSubmittedInspectionItemImgResult;

  @NonNull
  public final RelativeLayout itemSubmittedInspectionItemRlPhotos;

  /**
   * bind only locates this RecyclerView; nothing in this class sets its adapter or layout manager,
   * so the caller must do that before it can show items.
   */
  @NonNull
  public final RecyclerView itemSubmittedInspectionItemRvPhotos;

  @NonNull
  public final TextView itemSubmittedInspectionItemTxtAnswerOne;

  @NonNull
  public final TextView itemSubmittedInspectionItemTxtAnswerTwo;

  @NonNull
  public final TextView itemSubmittedInspectionItemTxtComment;

  @NonNull
  public final TextView itemSubmittedInspectionItemTxtLinkedIssue;

  @NonNull
  public final TextView itemSubmittedInspectionItemTxtResult;

  @NonNull
  public final TextView itemSubmittedInspectionItemTxtTitle;

  private ItemSubmittedInspectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSubmittedInspectionItemClComment,
      @NonNull ConstraintLayout itemSubmittedInspectionItemClResult,
      @NonNull View itemSubmittedInspectionItemDivider,
      @NonNull ImageView itemSubmittedInspectionItemImg,
      @NonNull ImageView itemSubmittedInspectionItemImgComment,
      @NonNull ImageView itemSubmittedInspectionItemImgResult,
      @NonNull RelativeLayout itemSubmittedInspectionItemRlPhotos,
      @NonNull RecyclerView itemSubmittedInspectionItemRvPhotos,
      @NonNull TextView itemSubmittedInspectionItemTxtAnswerOne,
      @NonNull TextView itemSubmittedInspectionItemTxtAnswerTwo,
      @NonNull TextView itemSubmittedInspectionItemTxtComment,
      @NonNull TextView itemSubmittedInspectionItemTxtLinkedIssue,
      @NonNull TextView itemSubmittedInspectionItemTxtResult,
      @NonNull TextView itemSubmittedInspectionItemTxtTitle) {
    this.rootView = rootView;
    this.itemSubmittedInspectionItemClComment = itemSubmittedInspectionItemClComment;
    this.itemSubmittedInspectionItemClResult = itemSubmittedInspectionItemClResult;
    this.itemSubmittedInspectionItemDivider = itemSubmittedInspectionItemDivider;
    this.itemSubmittedInspectionItemImg = itemSubmittedInspectionItemImg;
    this.itemSubmittedInspectionItemImgComment = itemSubmittedInspectionItemImgComment;
    this.itemSubmittedInspectionItemImgResult = itemSubmittedInspectionItemImgResult;
    this.itemSubmittedInspectionItemRlPhotos = itemSubmittedInspectionItemRlPhotos;
    this.itemSubmittedInspectionItemRvPhotos = itemSubmittedInspectionItemRvPhotos;
    this.itemSubmittedInspectionItemTxtAnswerOne = itemSubmittedInspectionItemTxtAnswerOne;
    this.itemSubmittedInspectionItemTxtAnswerTwo = itemSubmittedInspectionItemTxtAnswerTwo;
    this.itemSubmittedInspectionItemTxtComment = itemSubmittedInspectionItemTxtComment;
    this.itemSubmittedInspectionItemTxtLinkedIssue = itemSubmittedInspectionItemTxtLinkedIssue;
    this.itemSubmittedInspectionItemTxtResult = itemSubmittedInspectionItemTxtResult;
    this.itemSubmittedInspectionItemTxtTitle = itemSubmittedInspectionItemTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmittedInspectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot into a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmittedInspectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root instead of parent, so bind receives
    // the ConstraintLayout, and parent is still used for layout params. With attachToParent true
    // the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_submitted_inspection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmittedInspectionItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID of the failing lookup survives the break.
    int id;
    missingId: {
      // Order matters for diagnostics: when several views are absent, only the first in this
      // sequence is reported.
      id = R.id.item_submitted_inspection_item_cl_comment;
      // The generic lookup result is cast to ConstraintLayout at this assignment. A view of
      // another type under this ID therefore throws ClassCastException rather than the missing-ID
      // error.
      ConstraintLayout itemSubmittedInspectionItemClComment = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionItemClComment == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_item_cl_result;
      ConstraintLayout itemSubmittedInspectionItemClResult = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionItemClResult == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_item_divider;
      View itemSubmittedInspectionItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionItemDivider == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_item_img;
      ImageView itemSubmittedInspectionItemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionItemImg == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_item_img_comment;
      ImageView itemSubmittedInspectionItemImgComment = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionItemImgComment == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_item_img_result;
      ImageView itemSubmittedInspectionItemImgResult = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionItemImgResult == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_item_rl_photos;
      RelativeLayout itemSubmittedInspectionItemRlPhotos = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionItemRlPhotos == null) {
        break missingId;
      }

      // Example: if this ID is absent but all seven earlier views exist, the block breaks with id
      // = R.id.item_submitted_inspection_item_rv_photos. The six text views after it are never
      // searched.
      id = R.id.item_submitted_inspection_item_rv_photos;
      RecyclerView itemSubmittedInspectionItemRvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionItemRvPhotos == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_item_txt_answer_one;
      TextView itemSubmittedInspectionItemTxtAnswerOne = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionItemTxtAnswerOne == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_item_txt_answer_two;
      TextView itemSubmittedInspectionItemTxtAnswerTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionItemTxtAnswerTwo == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_item_txt_comment;
      TextView itemSubmittedInspectionItemTxtComment = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionItemTxtComment == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_item_txt_linked_issue;
      TextView itemSubmittedInspectionItemTxtLinkedIssue = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionItemTxtLinkedIssue == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_item_txt_result;
      TextView itemSubmittedInspectionItemTxtResult = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionItemTxtResult == null) {
        break missingId;
      }

      // Last lookup; passing it means all fourteen references are non-null.
      id = R.id.item_submitted_inspection_item_txt_title;
      TextView itemSubmittedInspectionItemTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionItemTxtTitle == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a ConstraintLayout. It runs after all
      // lookups, so a missing view is reported before a wrong root type.
      return new ItemSubmittedInspectionItemBinding((ConstraintLayout) rootView,
          itemSubmittedInspectionItemClComment, itemSubmittedInspectionItemClResult,
          itemSubmittedInspectionItemDivider, itemSubmittedInspectionItemImg,
          itemSubmittedInspectionItemImgComment, itemSubmittedInspectionItemImgResult,
          itemSubmittedInspectionItemRlPhotos, itemSubmittedInspectionItemRvPhotos,
          itemSubmittedInspectionItemTxtAnswerOne, itemSubmittedInspectionItemTxtAnswerTwo,
          itemSubmittedInspectionItemTxtComment, itemSubmittedInspectionItemTxtLinkedIssue,
          itemSubmittedInspectionItemTxtResult, itemSubmittedInspectionItemTxtTitle);
    }
    // Only reached via break; getResourceName converts the numeric ID into the resource name
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
