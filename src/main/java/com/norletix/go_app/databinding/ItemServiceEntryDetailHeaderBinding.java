/*
 * Binds the item_service_entry_detail_header layout, whose root is a ConstraintLayout holding a
 * RelativeLayout, a RecyclerView and a notes TextView. inflate builds the tree and passes it to
 * bind. bind looks up the three children in field-name order and either returns a binding with all
 * of them or throws, naming the first id not found.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemServiceEntryDetailHeaderBinding implements ViewBinding {
  /**
   * Kept as a ConstraintLayout, so getRoot returns that type. bind casts the root only after all
   * three lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout itemServiceEntryDetailHeaderRl;

  @NonNull
  public final RecyclerView itemServiceEntryDetailHeaderRv;

  @NonNull
  public final TextView itemServiceEntryDetailHeaderTxtNotes;

  /**
   * Private, so only bind constructs instances, after every reference has been checked for null.
   */
  private ItemServiceEntryDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout itemServiceEntryDetailHeaderRl,
      @NonNull RecyclerView itemServiceEntryDetailHeaderRv,
      @NonNull TextView itemServiceEntryDetailHeaderTxtNotes) {
    this.rootView = rootView;
    this.itemServiceEntryDetailHeaderRl = itemServiceEntryDetailHeaderRl;
    this.itemServiceEntryDetailHeaderRv = itemServiceEntryDetailHeaderRv;
    this.itemServiceEntryDetailHeaderTxtNotes = itemServiceEntryDetailHeaderTxtNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceEntryDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because parent.addView would otherwise
   * throw NullPointerException.
   */
  @NonNull
  public static ItemServiceEntryDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than parent. Any
    // attaching is done on the next line, before bind.
    View root = inflater.inflate(R.layout.item_service_entry_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceEntryDetailHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Ids are tried in order rl, rv, txt_notes. If rl and txt_notes are both missing, only rl is
      // reported.
      id = R.id.item_service_entry_detail_header_rl;
      RelativeLayout itemServiceEntryDetailHeaderRl = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryDetailHeaderRl == null) {
        break missingId;
      }

      id = R.id.item_service_entry_detail_header_rv;
      // A view with this id that is not a RecyclerView throws ClassCastException here instead of
      // counting as missing.
      RecyclerView itemServiceEntryDetailHeaderRv = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryDetailHeaderRv == null) {
        break missingId;
      }

      id = R.id.item_service_entry_detail_header_txt_notes;
      TextView itemServiceEntryDetailHeaderTxtNotes = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryDetailHeaderTxtNotes == null) {
        break missingId;
      }

      // Reached only with all three children found. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemServiceEntryDetailHeaderBinding((ConstraintLayout) rootView,
          itemServiceEntryDetailHeaderRl, itemServiceEntryDetailHeaderRv,
          itemServiceEntryDetailHeaderTxtNotes);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
