/*
 * Wraps the instructions card layout so callers reach its button and two text views through typed
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind, which can also take a root inflated elsewhere. bind resolves the children by ID in a fixed
 * order. It either returns a binding whose fields all hold views or throws naming the first ID it
 * could not find. The root must be a MaterialCardView, because bind casts it to one.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemInstructionsCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton itemInstructionsCardBtn;

  @NonNull
  public final TextView itemInstructionsCardTxtMessage;

  @NonNull
  public final TextView itemInstructionsCardTxtTitle;

  private ItemInstructionsCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton itemInstructionsCardBtn,
      @NonNull TextView itemInstructionsCardTxtMessage,
      @NonNull TextView itemInstructionsCardTxtTitle) {
    this.rootView = rootView;
    this.itemInstructionsCardBtn = itemInstructionsCardBtn;
    this.itemInstructionsCardTxtMessage = itemInstructionsCardTxtMessage;
    this.itemInstructionsCardTxtTitle = itemInstructionsCardTxtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets parent supply layout
    // params while the card itself is still returned; inflating with true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_instructions_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionsCardBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, report its ID.
    int id;
    // A break from this labeled block skips the return and falls to the throw below, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.item_instructions_card_btn;
      AppCompatImageButton itemInstructionsCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemInstructionsCardBtn == null) {
        break missingId;
      }

      id = R.id.item_instructions_card_txt_message;
      TextView itemInstructionsCardTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemInstructionsCardTxtMessage == null) {
        break missingId;
      }

      id = R.id.item_instructions_card_txt_title;
      TextView itemInstructionsCardTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInstructionsCardTxtTitle == null) {
        break missingId;
      }

      return new ItemInstructionsCardBinding((MaterialCardView) rootView, itemInstructionsCardBtn,
          itemInstructionsCardTxtMessage, itemInstructionsCardTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
