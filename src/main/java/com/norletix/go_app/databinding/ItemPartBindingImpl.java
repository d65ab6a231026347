/*
 * Binds one part list row. Three setters (location, listener, part) store a value, set a dirty bit
 * and request a rebind. executeBindings snapshots and clears the bits, derives texts, a color, a
 * visibility and an image URL from the part, and writes only the views whose inputs changed. The
 * quantity text depends on both the part and the location; every other view depends on the part
 * alone. A click on the whole row goes through one callback made in the constructor, which passes
 * the current part to the listener if one is set.
 */
package com.norletix.go_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norletix.go_app.features.parts.list.PartListAdapter;
import com.norletix.go_app.generated.callback.OnClickListener;

public class ItemPartBindingImpl extends ItemPartBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemPartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected by binding index: 0 root, 1 image, 2 number, 3 description, 4
        // category, 5 quantity; the constructor's casts depend on these positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.partCategory.setTag(null);
        this.partDescription.setTag(null);
        this.partImage.setTag(null);
        this.partNumber.setTag(null);
        this.partQuantity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Ensures the first pass writes every view and attaches the row click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and it is included in every mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type under a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // ids from the generated BR class
        if (15 == variableId) {
            setPartLocation((com.norletix.go.common.model.PartLocation) variable);
        }
        else if (14 == variableId) {
            setPartListener((com.norletix.go_app.features.parts.list.PartListAdapter.Listener) variable);
        }
        else if (13 == variableId) {
            setPart((com.norletix.go_app.models.part.Part) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPartLocation(@Nullable com.norletix.go.common.model.PartLocation PartLocation) {
        this.mPartLocation = PartLocation;
        synchronized(this) {
            // Bit 0x1 only affects the quantity text, through mask 0xd.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPartListener(@Nullable com.norletix.go_app.features.parts.list.PartListAdapter.Listener PartListener) {
        this.mPartListener = PartListener;
        synchronized(this) {
            // Bit 0x2 is in no mask, so a new listener updates no view; the click handler reads it
            // when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPart(@Nullable com.norletix.go_app.models.part.Part Part) {
        this.mPart = Part;
        synchronized(this) {
            // Bit 0x4 feeds every part-derived view, through masks 0xc and 0xd.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norletix.go.common.model.PartLocation partLocation = mPartLocation;
        PartListAdapter.Listener partListener = mPartListener;
        com.norletix.go_app.models.part.Part part = mPart;
        java.lang.String partNumberGet = null;
        java.lang.String partDescriptionGet = null;
        int partPartQuantityContextPartGetTotalQuantityColor = 0;
        java.lang.String partPartQuantityContextPartGetPartCategoryName = null;
        java.lang.String partQuantityTotalQuantityString = null;
        java.lang.String partQuantityImageUrl = null;
        int partQuantityQuantityVisibility = 0;

        // Example: after only setPartLocation, dirty is 0x1; 0x1 & 0xd is nonzero but 0x1 & 0xc is
        // zero, so only the quantity text is recomputed and written.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                // With a null part the strings stay null and the visibility stays 0, which equals
                // View.VISIBLE.
                if (part != null) {
                    // read part.number
                    partNumberGet = part.getNumber();
                    // read part.description
                    partDescriptionGet = part.getDescription();
                    // read part.totalQuantityColor
                    partPartQuantityContextPartGetTotalQuantityColor = part.totalQuantityColor();
                    // read part.partCategoryName
                    partPartQuantityContextPartGetPartCategoryName = part.getPartCategoryName();
                    // read part.quantityVisibility
                    partQuantityQuantityVisibility = part.quantityVisibility();
                    // read part.imageUrl
                    partQuantityImageUrl = part.imageUrl();
                }
                // read context.getColor(part.totalQuantityColor)
                partPartQuantityContextPartGetTotalQuantityColor = getRoot().getContext().getColor(partPartQuantityContextPartGetTotalQuantityColor);
            }

                // The quantity text needs both values, which is why it sits under the wider 0xd
                // mask; a null location is passed through as is.
                if (part != null) {
                    // read part.totalQuantityString
                    partQuantityTotalQuantityString = part.totalQuantityString(partLocation);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener goes on the root layout, so a tap anywhere on the row counts as a
            // click.
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partCategory, partPartQuantityContextPartGetPartCategoryName);
            // The text is set before the visibility adapter runs on the same value.
            com.norletix.go_app.binding.AdaptersKt.hideIfBlank(this.partCategory, partPartQuantityContextPartGetPartCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partDescription, partDescriptionGet);
            com.norletix.go_app.binding.AdaptersKt.hideIfBlank(this.partDescription, partDescriptionGet);
            // A null part passes a null URL, so the image is not left showing a previous row's
            // picture.
            com.norletix.go_app.binding.AdaptersKt.setImageUrl(this.partImage, partQuantityImageUrl, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partNumber, partNumberGet);
            this.partQuantity.setTextColor(partPartQuantityContextPartGetTotalQuantityColor);
            this.partQuantity.setVisibility(partQuantityQuantityVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This write uses 0xd rather than 0xc because the quantity text also changes with the
            // location.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partQuantity, partQuantityTotalQuantityString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // partListener
        PartListAdapter.Listener partListener = mPartListener;
        // part
        com.norletix.go_app.models.part.Part part = mPart;
        // partListener != null
        boolean partListenerJavaLangObjectNull = (partListener) != (null);

        // With no listener set, the click does nothing; the part is passed as it is, even if null.
        if (partListenerJavaLangObjectNull) {

            partListener.onPartSelected(part);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
