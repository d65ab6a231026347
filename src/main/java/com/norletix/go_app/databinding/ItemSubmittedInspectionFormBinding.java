/*
 * Builds the holder for item_submitted_inspection_form, whose root is a MaterialCardView, with
 * eleven named descendant views: three ImageView icons, a ShapeableImageView avatar and seven
 * TextViews. inflate produces the view tree and passes it to bind. bind resolves every view by ID
 * in a fixed order and either returns a fully populated instance or throws on the first ID it
 * cannot find. The public fields are final and assigned once, so each keeps referring to the same
 * view object.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSubmittedInspectionFormBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as MaterialCardView, so callers get the card's
   * methods without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView itemSubmittedInspectionFormImgCommentsIcon;

  @NonNull
  public final ImageView itemSubmittedInspectionFormImgFailureIcon;

  @NonNull
  public final ImageView itemSubmittedInspectionFormImgImagesIcon;

  /**
   * The only field typed as ShapeableImageView. A view with this ID that is not a
   * ShapeableImageView fails the cast at its assignment in bind.
   */
  @NonNull
  public final ShapeableImageView itemSubmittedInspectionFormImgUserAvatar;

  @NonNull
  public final TextView itemSubmittedInspectionFormTxtCommentsCount;

  @NonNull
  public final TextView itemSubmittedInspectionFormTxtFailureCount;

  @NonNull
  public final TextView itemSubmittedInspectionFormTxtImagesCount;

  @NonNull
  public final TextView itemSubmittedInspectionFormTxtSubmittedAt;

  @NonNull
  public final TextView itemSubmittedInspectionFormTxtSubmittedAtRelative;

  @NonNull
  public final TextView itemSubmittedInspectionFormTxtTitle;

  @NonNull
  public final TextView itemSubmittedInspectionFormTxtUserName;

  /**
   * Private; bind is the only caller and passes each argument only after its null check, so no
   * field is ever null.
   */
  private ItemSubmittedInspectionFormBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView itemSubmittedInspectionFormImgCommentsIcon,
      @NonNull ImageView itemSubmittedInspectionFormImgFailureIcon,
      @NonNull ImageView itemSubmittedInspectionFormImgImagesIcon,
      @NonNull ShapeableImageView itemSubmittedInspectionFormImgUserAvatar,
      @NonNull TextView itemSubmittedInspectionFormTxtCommentsCount,
      @NonNull TextView itemSubmittedInspectionFormTxtFailureCount,
      @NonNull TextView itemSubmittedInspectionFormTxtImagesCount,
      @NonNull TextView itemSubmittedInspectionFormTxtSubmittedAt,
      @NonNull TextView itemSubmittedInspectionFormTxtSubmittedAtRelative,
      @NonNull TextView itemSubmittedInspectionFormTxtTitle,
      @NonNull TextView itemSubmittedInspectionFormTxtUserName) {
    this.rootView = rootView;
    this.itemSubmittedInspectionFormImgCommentsIcon = itemSubmittedInspectionFormImgCommentsIcon;
    this.itemSubmittedInspectionFormImgFailureIcon = itemSubmittedInspectionFormImgFailureIcon;
    this.itemSubmittedInspectionFormImgImagesIcon = itemSubmittedInspectionFormImgImagesIcon;
    this.itemSubmittedInspectionFormImgUserAvatar = itemSubmittedInspectionFormImgUserAvatar;
    this.itemSubmittedInspectionFormTxtCommentsCount = itemSubmittedInspectionFormTxtCommentsCount;
    this.itemSubmittedInspectionFormTxtFailureCount = itemSubmittedInspectionFormTxtFailureCount;
    this.itemSubmittedInspectionFormTxtImagesCount = itemSubmittedInspectionFormTxtImagesCount;
    this.itemSubmittedInspectionFormTxtSubmittedAt = itemSubmittedInspectionFormTxtSubmittedAt;
    this.itemSubmittedInspectionFormTxtSubmittedAtRelative = itemSubmittedInspectionFormTxtSubmittedAtRelative;
    this.itemSubmittedInspectionFormTxtTitle = itemSubmittedInspectionFormTxtTitle;
    this.itemSubmittedInspectionFormTxtUserName = itemSubmittedInspectionFormTxtUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmittedInspectionFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates detached with no parent, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmittedInspectionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; false makes inflate return this layout's own root,
    // which bind needs, and addView below attaches it when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_submitted_inspection_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmittedInspectionFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break.
    int id;
    missingId: {
      // Lookups run in field order and the first null ends the block, so later IDs are not
      // searched and only one missing ID is ever reported.
      id = R.id.item_submitted_inspection_form_img_comments_icon;
      ImageView itemSubmittedInspectionFormImgCommentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionFormImgCommentsIcon == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_form_img_failure_icon;
      ImageView itemSubmittedInspectionFormImgFailureIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionFormImgFailureIcon == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_form_img_images_icon;
      ImageView itemSubmittedInspectionFormImgImagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionFormImgImagesIcon == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_form_img_user_avatar;
      // findChildViewById is generic, so its result is cast to ShapeableImageView at this
      // assignment. A view of another class with this ID throws ClassCastException here, not the
      // missing-ID error.
      ShapeableImageView itemSubmittedInspectionFormImgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionFormImgUserAvatar == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_form_txt_comments_count;
      TextView itemSubmittedInspectionFormTxtCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionFormTxtCommentsCount == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_form_txt_failure_count;
      TextView itemSubmittedInspectionFormTxtFailureCount = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionFormTxtFailureCount == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_form_txt_images_count;
      TextView itemSubmittedInspectionFormTxtImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionFormTxtImagesCount == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_form_txt_submitted_at;
      TextView itemSubmittedInspectionFormTxtSubmittedAt = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionFormTxtSubmittedAt == null) {
        break missingId;
      }

      // Example: if everything up to submitted_at is found but this ID is absent, id stays
      // R.id.item_submitted_inspection_form_txt_submitted_at_relative and the exception message
      // names that resource. The title and user name are then never looked up.
      id = R.id.item_submitted_inspection_form_txt_submitted_at_relative;
      TextView itemSubmittedInspectionFormTxtSubmittedAtRelative = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionFormTxtSubmittedAtRelative == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_form_txt_title;
      TextView itemSubmittedInspectionFormTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionFormTxtTitle == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_form_txt_user_name;
      TextView itemSubmittedInspectionFormTxtUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionFormTxtUserName == null) {
        break missingId;
      }

      // All eleven views are non-null here. The cast requires the root passed to bind to be a
      // MaterialCardView itself.
      return new ItemSubmittedInspectionFormBinding((MaterialCardView) rootView,
          itemSubmittedInspectionFormImgCommentsIcon, itemSubmittedInspectionFormImgFailureIcon,
          itemSubmittedInspectionFormImgImagesIcon, itemSubmittedInspectionFormImgUserAvatar,
          itemSubmittedInspectionFormTxtCommentsCount, itemSubmittedInspectionFormTxtFailureCount,
          itemSubmittedInspectionFormTxtImagesCount, itemSubmittedInspectionFormTxtSubmittedAt,
          itemSubmittedInspectionFormTxtSubmittedAtRelative, itemSubmittedInspectionFormTxtTitle,
          itemSubmittedInspectionFormTxtUserName);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing ID for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
