/*
 * Binds the item_label_section layout, a MaterialCardView root with a title, a divider, a chip
 * group and a button, exposing each as a final field. inflate builds the view and passes it to
 * bind, which checks the four ids in order. bind either returns a complete binding or throws
 * naming the first missing one. The divider is held as a plain View, so any view class under that
 * id is accepted.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public final class ItemLabelSectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ChipGroup labelSectionChipGroup;

  @NonNull
  public final View labelSectionDivider;

  @NonNull
  public final MaterialTextView labelSectionTitle;

  @NonNull
  public final Button seeMoreBtn;

  /**
   * Called only from bind after every lookup succeeded, so fields are never null in a returned
   * binding.
   */
  private ItemLabelSectionBinding(@NonNull MaterialCardView rootView,
      @NonNull ChipGroup labelSectionChipGroup, @NonNull View labelSectionDivider,
      @NonNull MaterialTextView labelSectionTitle, @NonNull Button seeMoreBtn) {
    this.rootView = rootView;
    this.labelSectionChipGroup = labelSectionChipGroup;
    this.labelSectionDivider = labelSectionDivider;
    this.labelSectionTitle = labelSectionTitle;
    this.seeMoreBtn = seeMoreBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root to parent itself when asked; passing
   * true needs a non-null parent.
   */
  @NonNull
  public static ItemLabelSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_label_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelSectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.label_section_chip_group;
      ChipGroup labelSectionChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelSectionChipGroup == null) {
        break missingId;
      }

      id = R.id.label_section_divider;
      // Typed as View, so this lookup fails only when the id is absent, never on the view's class.
      View labelSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (labelSectionDivider == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      MaterialTextView labelSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.see_more_btn;
      Button seeMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; binding any other view throws
      // ClassCastException here.
      return new ItemLabelSectionBinding((MaterialCardView) rootView, labelSectionChipGroup,
          labelSectionDivider, labelSectionTitle, seeMoreBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
