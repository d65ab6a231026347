/*
 * Turns the inspection item row layout into a holder for its root and eight child views. Both
 * inflate overloads build the view tree and end in bind. bind looks up every view by id in a fixed
 * order and throws at the first one it cannot find, so a holder is only created when all nine
 * views are present. Callers then reach the row through getRoot and the public fields, which are
 * final and assigned once in the private constructor.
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

/**
 * Binds R.layout.item_inspection_item: an inspection item row with its result icon, label, error text, the comment, photo, issue and required markers, and a divider.
 */
public final class ItemInspectionItemBinding implements ViewBinding {
  /**
   * Top view of the row. bind casts whatever view it is given to ConstraintLayout, so binding a
   * tree whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemInspectionItemDivider;

  @NonNull
  public final TextView itemInspectionItemErrorTxt;

  @NonNull
  public final ImageView itemInspectionItemImgComment;

  @NonNull
  public final ImageView itemInspectionItemImgIcon;

  @NonNull
  public final ImageView itemInspectionItemImgIssue;

  @NonNull
  public final ImageView itemInspectionItemImgPhoto;

  @NonNull
  public final ImageView itemInspectionItemImgRequired;

  @NonNull
  public final TextView itemInspectionItemTxt;

  private ItemInspectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemInspectionItemDivider,
      @NonNull TextView itemInspectionItemErrorTxt,
      @NonNull ImageView itemInspectionItemImgComment,
      @NonNull ImageView itemInspectionItemImgIcon,
      @NonNull ImageView itemInspectionItemImgIssue,
      @NonNull ImageView itemInspectionItemImgPhoto,
      @NonNull ImageView itemInspectionItemImgRequired,
      @NonNull TextView itemInspectionItemTxt) {
    this.rootView = rootView;
    this.itemInspectionItemDivider = itemInspectionItemDivider;
    this.itemInspectionItemErrorTxt = itemInspectionItemErrorTxt;
    this.itemInspectionItemImgComment = itemInspectionItemImgComment;
    this.itemInspectionItemImgIcon = itemInspectionItemImgIcon;
    this.itemInspectionItemImgIssue = itemInspectionItemImgIssue;
    this.itemInspectionItemImgPhoto = itemInspectionItemImgPhoto;
    this.itemInspectionItemImgRequired = itemInspectionItemImgRequired;
    this.itemInspectionItemTxt = itemInspectionItemTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the new row rather than
    // parent, and bind receives the row. The addView below does the attaching, so a true
    // attachToParent needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_inspection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was
    // being searched for.
    int id;
    // Each null result breaks out of this labeled block, skipping every later lookup and the
    // constructor call. For example, if the divider is found but the error text is not, id is
    // R.id.item_inspection_item_error_txt when control leaves the block, and the comment image is
    // never looked up.
    missingId: {
      id = R.id.item_inspection_item_divider;
      // findChildViewById searches the children of rootView and their subtrees but never matches
      // rootView itself. The result is cast to the declared type on assignment, so an id on a view
      // of another class throws ClassCastException instead of giving null.
      View itemInspectionItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionItemDivider == null) {
        break missingId;
      }

      id = R.id.item_inspection_item_error_txt;
      TextView itemInspectionItemErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionItemErrorTxt == null) {
        break missingId;
      }

      id = R.id.item_inspection_item_img_comment;
      ImageView itemInspectionItemImgComment = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionItemImgComment == null) {
        break missingId;
      }

      id = R.id.item_inspection_item_img_icon;
      ImageView itemInspectionItemImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionItemImgIcon == null) {
        break missingId;
      }

      id = R.id.item_inspection_item_img_issue;
      ImageView itemInspectionItemImgIssue = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionItemImgIssue == null) {
        break missingId;
      }

      id = R.id.item_inspection_item_img_photo;
      ImageView itemInspectionItemImgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionItemImgPhoto == null) {
        break missingId;
      }

      id = R.id.item_inspection_item_img_required;
      ImageView itemInspectionItemImgRequired = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionItemImgRequired == null) {
        break missingId;
      }

      id = R.id.item_inspection_item_txt;
      TextView itemInspectionItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionItemTxt == null) {
        break missingId;
      }

      return new ItemInspectionItemBinding((ConstraintLayout) rootView, itemInspectionItemDivider, itemInspectionItemErrorTxt, itemInspectionItemImgComment, itemInspectionItemImgIcon, itemInspectionItemImgIssue, itemInspectionItemImgPhoto, itemInspectionItemImgRequired, itemInspectionItemTxt);
    }
    // Reached only through a break. It turns the failed id into its package:type/entry resource
    // name, ending for example in id/item_inspection_item_txt, so the exception text names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
