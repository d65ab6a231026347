/*
 * Binds one pending service entry row. Six setters (amount, elapsed time, listener, entry,
 * datetime, escalation flag) each store a value, set one bit in a dirty mask and request a rebind.
 * executeBindings later reads and clears that mask and updates only the views whose inputs
 * changed. The details text joins the amount with the entry's vendor name. The timestamp text
 * joins elapsed time with datetime, and its color follows the escalation flag. A button click goes
 * through one callback made in the constructor, which hands the current entry to the listener if
 * one is set.
 */
package com.norletix.go_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norletix.go_app.R;
import com.norletix.go_app.features.home.PendingServiceEntryViewHolder;
import com.norletix.go_app.generated.callback.OnClickListener;

public class ItemHomePendingServiceEntryBindingImpl extends ItemHomePendingServiceEntryBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no views are mapped by plain id here; all six views come from the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemHomePendingServiceEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views into an array by binding index: 0 root layout, 1
        // thumbnail, 2 vehicle name, 3 details, 4 timestamp, 5 button; the private constructor
        // relies on these positions for its casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomePendingServiceEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which is why onFieldChange never has anything
        // to react to.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // Clears each bound view's tag once mapBindings has located it.
        this.buttonView.setTag(null);
        this.details.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timestamp.setTag(null);
        this.vehicleName.setTag(null);
        this.vehicleThumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first binding pass writes every view, including the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is the full-refresh bit, and it is part of every
                // mask executeBindings tests, so every block runs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matters because setters on other threads OR bits into the same field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id not handled here, so callers can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // ids from the generated BR class
        if (1 == variableId) {
            setAmount((String) variable);
        }
        else if (5 == variableId) {
            setElapsedTime((String) variable);
        }
        else if (10 == variableId) {
            setListener((com.norletix.go_app.features.home.PendingServiceEntryViewHolder.Listener) variable);
        }
        else if (6 == variableId) {
            setEntry((com.norletix.go_app.models.pending_service_entry.PendingServiceEntry) variable);
        }
        else if (4 == variableId) {
            setDatetime((String) variable);
        }
        else if (7 == variableId) {
            // Each cast throws ClassCastException if a value of the wrong type comes in under a
            // known id.
            setIsEscalated((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmount(@Nullable String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            // Bit 0x1 only feeds the details text, through mask 0x49.
            mDirtyFlags |= 0x1L;
        }
        // The field is stored before observers are notified, so they read the new value.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setElapsedTime(@Nullable String ElapsedTime) {
        this.mElapsedTime = ElapsedTime;
        synchronized(this) {
            // Bit 0x2 feeds the timestamp text, through mask 0x52.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable PendingServiceEntryViewHolder.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, so changing the listener updates no
            // view; the click handler reads mListener at click time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setEntry(@Nullable com.norletix.go_app.models.pending_service_entry.PendingServiceEntry Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            // Bit 0x8 feeds both the details text (vendor name) and the vehicle name and
            // thumbnail.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDatetime(@Nullable String Datetime) {
        this.mDatetime = Datetime;
        synchronized(this) {
            // Bit 0x10 feeds the timestamp text together with elapsed time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsEscalated(@Nullable java.lang.Boolean IsEscalated) {
        this.mIsEscalated = IsEscalated;
        synchronized(this) {
            // Bit 0x20 only drives the timestamp color.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a setter that runs during the view
        // updates starts a new pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every field is read into a local once, so all views in this pass use one consistent
        // snapshot.
        java.lang.String amount = mAmount;
        java.lang.String elapsedTime = mElapsedTime;
        com.norletix.go_app.features.home.PendingServiceEntryViewHolder.Listener listener = mListener;
        com.norletix.go_app.models.pending_service_entry.PendingServiceEntry entry = mEntry;
        java.lang.String details = null;
        java.lang.String datetime = mDatetime;
        java.lang.Boolean isEscalated = mIsEscalated;
        java.lang.String entryVendorName = null;
        java.lang.String entryVehicleName = null;
        java.lang.String entryVehicleImageUrlSmall = null;

        // Example: after only setAmount, dirty is 0x1; 0x1 & 0x49 is nonzero, so details is
        // rebuilt, but 0x1 & 0x48 is zero, so the vehicle fields are not reread.
        if ((dirtyFlags & 0x49L) != 0) {

                // With a null entry the vendor name stays null and is still passed into the
                // format.
                if (entry != null) {
                    // read entry.vendorName
                    entryVendorName = entry.getVendorName();
                    // The vehicle name and image URL are reread only when the entry changed or a
                    // full refresh is pending.
                    if ((dirtyFlags & 0x48L) != 0) {
                        // read entry.vehicleName
                        entryVehicleName = entry.getVehicleName();
                        // read entry.vehicleImageUrlSmall
                        entryVehicleImageUrlSmall = entry.getVehicleImageUrlSmall();
                    }
                }
            // read @string/format_dot_separator
            details = this.details.getResources().getString(R.string.format_dot_separator, amount, entryVendorName);
        }
        java.lang.String timestamp = null;
        int timestampTimestampColor = 0;
        // Rebuilt when elapsed time, datetime or the full-refresh bit is set.
        if ((dirtyFlags & 0x52L) != 0) {
            // read @string/format_dot_separator
            timestamp = this.timestamp.getResources().getString(R.string.format_dot_separator, elapsedTime, datetime);
        }
        // Only the escalation flag or a full refresh recomputes the color.
        if ((dirtyFlags & 0x60L) != 0) {

                // read isEscalated, null counts as false
                boolean isEscalatedSafeUnbox = ViewDataBinding.safeUnbox(isEscalated);
                if((dirtyFlags & 0x60L) != 0) {
                    if(isEscalatedSafeUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read isEscalated ? @color/fl_status_red : @color/fl_gray_400
                timestampTimestampColor = isEscalatedSafeUnbox ? getColorFromResource(this.timestamp, R.color.fl_status_red) : getColorFromResource(this.timestamp, R.color.fl_gray_400);
        }
        // Only the full-refresh bit attaches the click callback; because mCallback1 never changes,
        // later passes need not touch it.
        if ((dirtyFlags & 0x40L) != 0) {
            this.buttonView.setOnClickListener(mCallback1);
        }
        // Each write uses the same mask as its computation above, so a view is written only when
        // its value was recomputed in this pass.
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.details, details);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, timestamp);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.timestamp.setTextColor(timestampTimestampColor);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // A null entry writes null text and a null image URL, clearing the previous row's
            // values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleName, entryVehicleName);
            com.norletix.go_app.binding.AdaptersKt.setImageUrl(this.vehicleThumbnail, entryVehicleImageUrlSmall, true);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.norletix.go_app.features.home.PendingServiceEntryViewHolder.Listener listener = mListener;
        // entry
        com.norletix.go_app.models.pending_service_entry.PendingServiceEntry entry = mEntry;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);

        // With no listener set, the click is dropped; the entry is passed as it is, even if null.
        if (listenerJavaLangObjectNull) {

            listener.onViewEntrySelected(entry);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
