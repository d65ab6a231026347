/*
 * Holds typed references to the views of the item_discount layout: a ConstraintLayout root with a
 * divider and four text views. An instance comes from one of the two inflate overloads, which
 * create the view tree, or from bind, which takes a tree that already exists. Both inflate paths
 * end in bind. bind resolves each child by ID and calls the private constructor only after every
 * lookup has succeeded. A layout that lacks any of the five views fails at once and never yields a
 * binding with null fields.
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

import com.norletix.go_app.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ItemDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemDiscountDivider;

  @NonNull
  public final TextView itemDiscountTxtCost;

  @NonNull
  public final TextView itemDiscountTxtNotes;

  @NonNull
  public final TextView itemDiscountTxtSubtitle;

  @NonNull
  public final TextView itemDiscountTxtTitle;

  /**
   * The constructor is private, so bind is the only caller, and it has already checked each
   * argument for null.
   */
  private ItemDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull View itemDiscountDivider,
      @NonNull TextView itemDiscountTxtCost, @NonNull TextView itemDiscountTxtNotes,
      @NonNull TextView itemDiscountTxtSubtitle, @NonNull TextView itemDiscountTxtTitle) {
    this.rootView = rootView;
    this.itemDiscountDivider = itemDiscountDivider;
    this.itemDiscountTxtCost = itemDiscountTxtCost;
    this.itemDiscountTxtNotes = itemDiscountTxtNotes;
    this.itemDiscountTxtSubtitle = itemDiscountTxtSubtitle;
    this.itemDiscountTxtTitle = itemDiscountTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root's layout parameters
    // from. The layout_ attributes on the root element are therefore not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit that container.
    // attachToRoot is false, so the inflater does not add the view; adding it is done just below,
    // and only when asked. If attachToParent is true and parent is null, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountBinding bind(@NonNull View rootView) {
    // Each failed lookup records the missing view's ID and leaves the block.
    int id;
    missingId: {
      View itemDiscountDivider = ViewBindings.findChildViewById(rootView, R.id.item_discount_divider);
      if (itemDiscountDivider == null) {
        id = R.id.item_discount_divider;
        break missingId;
      }

      TextView itemDiscountTxtCost = ViewBindings.findChildViewById(rootView, R.id.item_discount_txt_cost);
      if (itemDiscountTxtCost == null) {
        id = R.id.item_discount_txt_cost;
        break missingId;
      }

      TextView itemDiscountTxtNotes = ViewBindings.findChildViewById(rootView, R.id.item_discount_txt_notes);
      if (itemDiscountTxtNotes == null) {
        id = R.id.item_discount_txt_notes;
        break missingId;
      }

      TextView itemDiscountTxtSubtitle = ViewBindings.findChildViewById(rootView, R.id.item_discount_txt_subtitle);
      if (itemDiscountTxtSubtitle == null) {
        id = R.id.item_discount_txt_subtitle;
        break missingId;
      }

      TextView itemDiscountTxtTitle = ViewBindings.findChildViewById(rootView, R.id.item_discount_txt_title);
      if (itemDiscountTxtTitle == null) {
        id = R.id.item_discount_txt_title;
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ItemDiscountBinding((ConstraintLayout) rootView, itemDiscountDivider,
          itemDiscountTxtCost, itemDiscountTxtNotes, itemDiscountTxtSubtitle, itemDiscountTxtTitle);
    }
    // Control reaches this line only through a break, so id is always assigned here. Example: if
    // the divider is found but item_discount_txt_cost is not, id holds that ID, and the message
    // ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
