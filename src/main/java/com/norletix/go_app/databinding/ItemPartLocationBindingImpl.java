/*
 * Binds a PartLocation and a click listener onto a card showing a marker icon, a name, a quantity
 * and an aisle/row/bin line. Each setter sets its own dirty bit (0x1 location, 0x2 listener) and
 * asks for a rebind, while invalidateAll sets the full-refresh bit 0x4. executeBindings recomputes
 * the texts, icon, tint and visibility only when the location or full bit is set. It rewires the
 * card's click on any bit, because the click depends both on the listener and on whether the
 * location is active. A single OnClickListenerImpl is kept across rebinds and forwards clicks to
 * whichever listener was set last.
 */
package com.norletix.go_app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norletix.go_app.R;
import com.norletix.go_app.extensions.PartLocationExtensionKt;
import com.norletix.go.common.model.PartLocation;

public class ItemPartLocationBindingImpl extends ItemPartLocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The divider has no data expression, so it is located by its resource id and placed in
        // slot 5; the other views fill slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_part_location_view_divider, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    // Member variable to track if any observable fields are dirty and
    // requires a rebind at the next possible moment.
    private long mDirtyFlags = -0x1L;

    /**
     * Six slots: 0 the card, 1 the icon, 2 the name, 3 the aisle/row/bin text, 4 the quantity and
     * 5 the divider.
     */
    public ItemPartLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPartLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.itemPartLocationImgIcon.setTag(null);
        this.itemPartLocationTvAisleRowBin.setTag(null);
        this.itemPartLocationTvName.setTag(null);
        this.itemPartLocationTvQuantity.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is included in both masks used by executeBindings (0x5 and 0x7), so a
                // full refresh rewrites the views and the click wiring.
                mDirtyFlags = 0x4L;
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
        // Ids other than 15 and 11 return false, so the caller can tell that the variable is not
        // part of this layout.
        boolean variableSet = true;
        // 15 is the variable id of "partLocation", 11 that of "onClickListener"
        if (15 == variableId) {
            setPartLocation((com.norletix.go.common.model.PartLocation) variable);
        }
        else if (11 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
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
            // Only the location bit is set, so a change of location alone still reaches the click
            // wiring through mask 0x7 because the active state may change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Only the listener bit is set; with flags 0x2, the check 0x2 & 0x5 is zero, so texts
            // and icon are left untouched and only the click is rewired.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // Copying and clearing under the lock keeps setter calls made during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PartLocation partLocation = mPartLocation;
        View.OnClickListener onClickListener = mOnClickListener;
        Drawable iconDrawable = null;
        String partLocationAisleRowBin = null;
        String partLocationDisplayQuantity = null;
        String partLocationName = null;
        int partLocationAisleRowBinVisibility = 0;
        int iconTintColor = 0;
        boolean active = false;
        OnClickListenerImpl onClickListenerImpl = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x5 is the location bit plus the full bit; only then are the display values
            // derived from the location.
            if ((dirtyFlags & 0x5L) != 0) {
                int partLocationIconTint = 0;
                String partLocationAisleRowBinForVisibility = null;
                // With a null location the texts and aisleRowBin stay null and the tint resource
                // id stays 0.
                if (partLocation != null) {
                    // read partLocation.iconTint
                    partLocationIconTint = PartLocationExtensionKt.iconTint(partLocation);
                    // read partLocation.aisleRowBin
                    partLocationAisleRowBin = partLocation.aisleRowBin();
                    // read partLocation.displayQuantity
                    partLocationDisplayQuantity = PartLocationExtensionKt.displayQuantity(partLocation);
                    // read partLocation.aisleRowBin
                    partLocationAisleRowBinForVisibility = partLocation.aisleRowBin();
                    // read partLocation.name
                    partLocationName = partLocation.getName();
                }

                // read getRoot().getContext().getColor(partLocation.iconTint)
                iconTintColor = getRoot().getContext().getColor(partLocationIconTint);
                // read partLocation.aisleRowBin != null
                boolean partLocationAisleRowBinIsNotNull = partLocationAisleRowBinForVisibility != null;

                if((dirtyFlags & 0x5L) != 0) {
                    if(partLocationAisleRowBinIsNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read partLocation.aisleRowBin != null ? View.VISIBLE : View.GONE
                partLocationAisleRowBinVisibility = partLocationAisleRowBinIsNotNull ? View.VISIBLE : View.GONE;
            }
            // read (partLocation != null) ? (partLocation.getActive()) : (null)
            Boolean partLocationActive = partLocation != null ? partLocation.getActive() : null;

            // A null listener leaves onClickListenerImpl null, so the card's click is cleared;
            // otherwise the cached wrapper is created once and pointed at the new listener.
            if (onClickListener != null) {
                if (mOnClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    mOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                onClickListenerImpl = mOnClickListenerOnClickAndroidViewViewOnClickListener.setValue(onClickListener);
            }

            // read safeUnbox((partLocation != null) ? (partLocation.getActive()) : (null))
            active = ViewDataBinding.safeUnbox(partLocationActive);
            if((dirtyFlags & 0x5L) != 0) {
                if(active) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // An active location shows ic_map_marker and an inactive one ic_map_marker_off.
                iconDrawable = AppCompatResources.getDrawable(itemPartLocationImgIcon.getContext(), active ? R.drawable.ic_map_marker : R.drawable.ic_map_marker_off);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.itemPartLocationImgIcon, iconDrawable);
            TextViewBindingAdapter.setText(this.itemPartLocationTvAisleRowBin, partLocationAisleRowBin);
            this.itemPartLocationTvAisleRowBin.setVisibility(partLocationAisleRowBinVisibility);
            TextViewBindingAdapter.setText(this.itemPartLocationTvName, partLocationName);
            TextViewBindingAdapter.setText(this.itemPartLocationTvQuantity, partLocationDisplayQuantity);
            // setImageTintList exists only from API 21, so on older builds the tint is not
            // applied.
            if (getBuildSdkInt() >= 21) {
                this.itemPartLocationImgIcon.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // the card is only clickable when the location is active
            ViewBindingAdapter.setOnClick(this.mboundView0, onClickListenerImpl, active);
        }
    }

    /**
     * One instance is reused per binding so that a new listener only swaps the target instead of
     * allocating a wrapper on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null listener means the view gets no listener at all rather
            // than a wrapper that forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this wrapper is installed, since setValue hands back the
            // wrapper only for a non-null listener.
            this.value.onClick(arg0); 
        }
    }
}
