/*
 * Wraps a small item layout rooted in a LinearLayout that holds a notes button and a notes text
 * view; inflate builds it from item_additional_info, and bind looks up and casts both views before
 * constructing the binding.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class ItemAdditionalInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Final fields set once by the constructor, so repeated reads reuse the same references and
     * cost no further lookups.
     */
    @NonNull
    public final MaterialButton itemAdditionalNotesBtn;

    @NonNull
    public final TextView itemAdditionalNotesTxt;

    private ItemAdditionalInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton itemAdditionalNotesBtn, @NonNull TextView itemAdditionalNotesTxt) {
        this.rootView = rootView;
        this.itemAdditionalNotesBtn = itemAdditionalNotesBtn;
        this.itemAdditionalNotesTxt = itemAdditionalNotesTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, a given parent only supplies layout parameters and the root is
     * not added to it; with true, parent must be non-null.
     */
    @NonNull
    public static ItemAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_additional_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdditionalInfoBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "itemAdditionalNotesBtn";
            // The layout's IDs are the ones AdditionalInfoViewHolder looks up (snake case); the
            // missing-view message names the field.
            MaterialButton itemAdditionalNotesBtn = (MaterialButton) rootView.findViewById(R.id.item_additional_notes_btn);
            if (itemAdditionalNotesBtn == null) {
                break missingId;
            }

            missingId = "itemAdditionalNotesTxt";
            // Cast to the plain TextView class, so any TextView subclass in the layout passes.
            TextView itemAdditionalNotesTxt = (TextView) rootView.findViewById(R.id.item_additional_notes_txt);
            if (itemAdditionalNotesTxt == null) {
                break missingId;
            }

            // Both lookups succeeded; the root cast throws ClassCastException if rootView is not a
            // LinearLayout.
            return new ItemAdditionalInfoBinding((LinearLayout) rootView, itemAdditionalNotesBtn,
                    itemAdditionalNotesTxt);
        }
        // Reached only through a break, and names itemAdditionalNotesBtn or
        // itemAdditionalNotesTxt, whichever lookup came back null first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
