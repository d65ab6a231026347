/*
 * Holds direct references to the twelve views of a horizontally scrolling row of four shortcuts
 * (add issue, scan barcode, shop instructions, start inspection). Each shortcut is made of a
 * container, an image and a label. inflate builds the view tree and passes its root to bind. bind
 * looks up every child by id and builds the object only when all twelve are found; otherwise it
 * throws with the name of the first missing id.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, so every public field is non-null once the object exists.
 */
public final class ItemHomeShortcutsBinding implements ViewBinding {
    /**
     * The scroll view that bind was given; it is exposed through getRoot.
     */
    @NonNull
    private final HorizontalScrollView rootView;

    /**
     * Each field is final and set once in the constructor; the four image views are the shortcut
     * icons.
     */
    @NonNull
    public final ShapeableImageView itemHomeShortcutsBtnAddIssue;

    @NonNull
    public final ShapeableImageView itemHomeShortcutsBtnScanBarcode;

    @NonNull
    public final ShapeableImageView itemHomeShortcutsBtnShopInstructions;

    @NonNull
    public final ShapeableImageView itemHomeShortcutsBtnStartInspection;

    /**
     * Containers, one per shortcut, that hold each icon and label.
     */
    @NonNull
    public final ConstraintLayout itemHomeShortcutsClAddIssue;

    @NonNull
    public final ConstraintLayout itemHomeShortcutsClScanBarcode;

    @NonNull
    public final ConstraintLayout itemHomeShortcutsClShopInstructions;

    @NonNull
    public final ConstraintLayout itemHomeShortcutsClStartInspection;

    /**
     * Labels, one per shortcut, matching the containers and icons above.
     */
    @NonNull
    public final TextView itemHomeShortcutsTvAddIssue;

    @NonNull
    public final TextView itemHomeShortcutsTvScanBarcode;

    @NonNull
    public final TextView itemHomeShortcutsTvShopInstructions;

    @NonNull
    public final TextView itemHomeShortcutsTvStartInspection;

    /**
     * Private so that only bind, after checking every view, can create an instance.
     */
    private ItemHomeShortcutsBinding(
            @NonNull HorizontalScrollView rootView,
            @NonNull ShapeableImageView itemHomeShortcutsBtnAddIssue,
            @NonNull ShapeableImageView itemHomeShortcutsBtnScanBarcode,
            @NonNull ShapeableImageView itemHomeShortcutsBtnShopInstructions,
            @NonNull ShapeableImageView itemHomeShortcutsBtnStartInspection,
            @NonNull ConstraintLayout itemHomeShortcutsClAddIssue,
            @NonNull ConstraintLayout itemHomeShortcutsClScanBarcode,
            @NonNull ConstraintLayout itemHomeShortcutsClShopInstructions,
            @NonNull ConstraintLayout itemHomeShortcutsClStartInspection,
            @NonNull TextView itemHomeShortcutsTvAddIssue,
            @NonNull TextView itemHomeShortcutsTvScanBarcode,
            @NonNull TextView itemHomeShortcutsTvShopInstructions,
            @NonNull TextView itemHomeShortcutsTvStartInspection
    ) {
        this.rootView = rootView;
        this.itemHomeShortcutsBtnAddIssue = itemHomeShortcutsBtnAddIssue;
        this.itemHomeShortcutsBtnScanBarcode = itemHomeShortcutsBtnScanBarcode;
        this.itemHomeShortcutsBtnShopInstructions = itemHomeShortcutsBtnShopInstructions;
        this.itemHomeShortcutsBtnStartInspection = itemHomeShortcutsBtnStartInspection;
        this.itemHomeShortcutsClAddIssue = itemHomeShortcutsClAddIssue;
        this.itemHomeShortcutsClScanBarcode = itemHomeShortcutsClScanBarcode;
        this.itemHomeShortcutsClShopInstructions = itemHomeShortcutsClShopInstructions;
        this.itemHomeShortcutsClStartInspection = itemHomeShortcutsClStartInspection;
        this.itemHomeShortcutsTvAddIssue = itemHomeShortcutsTvAddIssue;
        this.itemHomeShortcutsTvScanBarcode = itemHomeShortcutsTvScanBarcode;
        this.itemHomeShortcutsTvShopInstructions = itemHomeShortcutsTvShopInstructions;
        this.itemHomeShortcutsTvStartInspection = itemHomeShortcutsTvStartInspection;
    }

    /**
     * Returns the scroll view passed to bind, which is the root of the inflated layout.
     */
    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeShortcutsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attach false, so the parent only supplies layout params and the
        // root returned is the layout's own root rather than the parent; attaching is done below.
        View root = inflater.inflate(R.layout.item_home_shortcuts, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, since addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Even freshly inflated views go through the same checks in bind.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a HorizontalScrollView that holds all twelve ids, or this
     * throws.
     */
    @NonNull
    public static ItemHomeShortcutsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be named in the error
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below; only a complete
        // set reaches the return inside it.
        missingId:
        {
            // id is set before each lookup, so after a break it names the view that failed; the
            // order of lookups decides which missing view gets reported first.
            id = R.id.item_home_shortcuts_btn_add_issue;
            ShapeableImageView itemHomeShortcutsBtnAddIssue =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemHomeShortcutsBtnAddIssue == null) {
                break missingId;
            }

            id = R.id.item_home_shortcuts_btn_scan_barcode;
            ShapeableImageView itemHomeShortcutsBtnScanBarcode =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemHomeShortcutsBtnScanBarcode == null) {
                break missingId;
            }

            id = R.id.item_home_shortcuts_btn_shop_instructions;
            ShapeableImageView itemHomeShortcutsBtnShopInstructions =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemHomeShortcutsBtnShopInstructions == null) {
                break missingId;
            }

            id = R.id.item_home_shortcuts_btn_start_inspection;
            ShapeableImageView itemHomeShortcutsBtnStartInspection =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemHomeShortcutsBtnStartInspection == null) {
                break missingId;
            }

            // The container lookups follow the icons; a layout missing both an icon and its
            // container reports the icon.
            id = R.id.item_home_shortcuts_cl_add_issue;
            ConstraintLayout itemHomeShortcutsClAddIssue =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemHomeShortcutsClAddIssue == null) {
                break missingId;
            }

            id = R.id.item_home_shortcuts_cl_scan_barcode;
            ConstraintLayout itemHomeShortcutsClScanBarcode =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemHomeShortcutsClScanBarcode == null) {
                break missingId;
            }

            id = R.id.item_home_shortcuts_cl_shop_instructions;
            ConstraintLayout itemHomeShortcutsClShopInstructions =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemHomeShortcutsClShopInstructions == null) {
                break missingId;
            }

            id = R.id.item_home_shortcuts_cl_start_inspection;
            ConstraintLayout itemHomeShortcutsClStartInspection =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemHomeShortcutsClStartInspection == null) {
                break missingId;
            }

            // The labels are checked last, so their absence is reported only when every icon and
            // container exists.
            id = R.id.item_home_shortcuts_tv_add_issue;
            TextView itemHomeShortcutsTvAddIssue = ViewBindings.findChildViewById(rootView, id);
            if (itemHomeShortcutsTvAddIssue == null) {
                break missingId;
            }

            id = R.id.item_home_shortcuts_tv_scan_barcode;
            TextView itemHomeShortcutsTvScanBarcode = ViewBindings.findChildViewById(rootView, id);
            if (itemHomeShortcutsTvScanBarcode == null) {
                break missingId;
            }

            id = R.id.item_home_shortcuts_tv_shop_instructions;
            TextView itemHomeShortcutsTvShopInstructions = ViewBindings.findChildViewById(rootView, id);
            if (itemHomeShortcutsTvShopInstructions == null) {
                break missingId;
            }

            id = R.id.item_home_shortcuts_tv_start_inspection;
            TextView itemHomeShortcutsTvStartInspection = ViewBindings.findChildViewById(rootView, id);
            if (itemHomeShortcutsTvStartInspection == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is some other view type, even if all
            // children were found.
            return new ItemHomeShortcutsBinding((HorizontalScrollView) rootView,
                    itemHomeShortcutsBtnAddIssue, itemHomeShortcutsBtnScanBarcode,
                    itemHomeShortcutsBtnShopInstructions, itemHomeShortcutsBtnStartInspection,
                    itemHomeShortcutsClAddIssue, itemHomeShortcutsClScanBarcode,
                    itemHomeShortcutsClShopInstructions, itemHomeShortcutsClStartInspection,
                    itemHomeShortcutsTvAddIssue, itemHomeShortcutsTvScanBarcode,
                    itemHomeShortcutsTvShopInstructions, itemHomeShortcutsTvStartInspection);
        }
        // getResourceName returns the full resource name in the form package:type/entry, which
        // gives a readable message instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
