/*
 * Binds one Part onto a header layout with a category, a number, a description and an image.
 * setPart stores the part, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets the
 * full-refresh bit 0x2. executeBindings takes and clears the flags under the lock and, when either
 * bit is set, reads four values from the part and pushes them to the views. mDirtyFlags is the
 * only state shared between the setter and executeBindings, and every access to it is synchronized
 * on this.
 */
package com.norletix.go_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemPartDetailHeaderBindingImpl extends ItemPartDetailHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Member variable to track if any observable fields are dirty and
    // requires a rebind at the next possible moment.
    private long mDirtyFlags = -1;

    /**
     * Maps the inflated layout into five slots: 0 is the root ConstraintLayout, 1 the image, 2 the
     * category, 3 the number and 4 the description, matching the casts in the private constructor.
     */
    public ItemPartDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPartDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.itemPartDetailHeaderPartCategory.setTag(null);
        this.itemPartDetailHeaderPartDescription.setTag(null);
        this.itemPartDetailHeaderPartImage.setTag(null);
        this.itemPartDetailHeaderPartNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all four views even if
        // setPart is never called, leaving them empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because the full-refresh bit makes a pending part bit
                // redundant; mask 0x3 in executeBindings covers both.
                mDirtyFlags = 0x2L;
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
        // Ids other than 13 return false, so the caller knows the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 13 is the variable id of "part"
        if (13 == variableId) {
            setPart((com.norletix.go_app.models.part.Part) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPart(@Nullable com.norletix.go_app.models.part.Part Part) {
        // The field is written before the flag, and executeBindings reads mPart only after taking
        // the flags, so the latest part is the one shown.
        this.mPart = Part;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that "part" changed; requestRebind schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter call during binding sets a fresh bit
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norletix.go_app.models.part.Part part = mPart;
        String partNumber = null;
        String partPartCategoryName = null;
        String partDescription = null;
        String partImageUrl = null;
        // Mask 0x3 is the part bit 0x1 plus the full bit 0x2; right after construction the flags
        // are 0x2, so 0x2 & 0x3 is non-zero and all four views are written.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null part the four locals stay null, so the texts are cleared and
                // setImageUrl receives a null url.
                if (part != null) {
                    // read part.number
                    partNumber = part.getNumber();
                    // read part.partCategoryName
                    partPartCategoryName = part.getPartCategoryName();
                    // read part.description
                    partDescription = part.getDescription();
                    // read part.imageUrl()
                    partImageUrl = part.imageUrl();
                }

                TextViewBindingAdapter.setText(this.itemPartDetailHeaderPartCategory, partPartCategoryName);
                TextViewBindingAdapter.setText(this.itemPartDetailHeaderPartDescription, partDescription);
                com.norletix.go_app.binding.AdaptersKt.setImageUrl(this.itemPartDetailHeaderPartImage, partImageUrl, true);
                TextViewBindingAdapter.setText(this.itemPartDetailHeaderPartNumber, partNumber);
        }
    }
}
