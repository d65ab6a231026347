/*
 * Binds the item_inspection_detail layout: a ConstraintLayout root with an image, a LinearLayout,
 * description and label text views, and an included label block reached through its own
 * ItemLabelBinding. inflate creates the view tree and forwards its root to bind. bind resolves the
 * children by id in order, hands the included view to ItemLabelBinding.bind, and only then builds
 * the object. If any child is absent, bind throws instead of returning a partial binding.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemInspectionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemInspectionDetailImg;

  @NonNull
  public final LinearLayout itemInspectionDetailLl;

  @NonNull
  public final TextView itemInspectionDetailTxtDescription;

  @NonNull
  public final TextView itemInspectionDetailTxtLabel;

  /**
   * A nested binding rather than a plain View, so callers reach the included views through this
   * field's own fields; its root is the view found under item_label_ll.
   */
  @NonNull
  public final ItemLabelBinding itemLabelLl;

  private ItemInspectionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemInspectionDetailImg, @NonNull LinearLayout itemInspectionDetailLl,
      @NonNull TextView itemInspectionDetailTxtDescription,
      @NonNull TextView itemInspectionDetailTxtLabel, @NonNull ItemLabelBinding itemLabelLl) {
    this.rootView = rootView;
    this.itemInspectionDetailImg = itemInspectionDetailImg;
    this.itemInspectionDetailLl = itemInspectionDetailLl;
    this.itemInspectionDetailTxtDescription = itemInspectionDetailTxtDescription;
    this.itemInspectionDetailTxtLabel = itemInspectionDetailTxtLabel;
    this.itemLabelLl = itemLabelLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand below, so the returned view is this layout's
    // ConstraintLayout, which bind then casts.
    View root = inflater.inflate(R.layout.item_inspection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionDetailBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.item_inspection_detail_img;
      ImageView itemInspectionDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionDetailImg == null) {
        break missingId;
      }

      id = R.id.item_inspection_detail_ll;
      LinearLayout itemInspectionDetailLl = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionDetailLl == null) {
        break missingId;
      }

      id = R.id.item_inspection_detail_txt_description;
      TextView itemInspectionDetailTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionDetailTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_inspection_detail_txt_label;
      TextView itemInspectionDetailTxtLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionDetailTxtLabel == null) {
        break missingId;
      }

      // Only the include's root id is checked here; views inside it are left to
      // ItemLabelBinding.bind.
      id = R.id.item_label_ll;
      View itemLabelLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelLl == null) {
        break missingId;
      }
      ItemLabelBinding binditemLabelLl = ItemLabelBinding.bind(itemLabelLl);

      // The cast requires a ConstraintLayout root; any other view type fails with
      // ClassCastException.
      return new ItemInspectionDetailBinding((ConstraintLayout) rootView, itemInspectionDetailImg,
          itemInspectionDetailLl, itemInspectionDetailTxtDescription,
          itemInspectionDetailTxtLabel, binditemLabelLl);
    }
    // Reached only through a break, so id still holds the first id that lookup in this order could
    // not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
