/*
 * Binds the part barcode bottom sheet to four variables. Each setter stores its value, sets its
 * own dirty bit and asks for a rebind. executeBindings later reads and clears the bits under the
 * lock, then updates only the views whose bit, or the full-rebind bit 0x10, is set. The
 * constructor maps the three buttons and the header by id and ends with invalidateAll, so the
 * first pass writes every view.
 */
package com.norletix.go_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norletix.go_app.R;

/**
 * Data-binding implementation for dialog_bottom_sheet_part_barcode. The header shows the scanned
 * code, the add-to-part and create-part buttons show only when allowed, and every button reports
 * its click to the listener.
 */
public class DialogBottomSheetPartBarcodeBindingImpl extends DialogBottomSheetPartBarcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_to_part, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.create_new_part, 3);
        sViewsWithIds.put(R.id.header, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBottomSheetPartBarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogBottomSheetPartBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so this 0x10 replaces the all-ones
        // initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // An unknown variable id returns false, which tells the caller that this layout does not
        // declare it.
        boolean variableSet = true;
        // ids from the generated BR class
        if (2 == variableId) {
            setBarcode((java.lang.String) variable);
        }
        else if (17 == variableId) {
            // safeUnbox turns a null Boolean into false, so a null hides the button instead of
            // throwing.
            setShowAddTo(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (19 == variableId) {
            setShowCreateNew(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (10 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Dirty bits are barcode 0x1, showAddTo 0x2, showCreateNew 0x4, listener 0x8, and 0x10 for a
     * full rebind.
     */
    @Override
    public void setBarcode(@Nullable java.lang.String Barcode) {
        this.mBarcode = Barcode;
        synchronized(this) {
            // The OR keeps any bits that earlier setters set and no pass has handled yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setShowAddTo(boolean ShowAddTo) {
        this.mShowAddTo = ShowAddTo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setShowCreateNew(boolean ShowCreateNew) {
        this.mShowCreateNew = ShowCreateNew;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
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
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared in one locked step. A setter that runs while the views
            // are being updated therefore sets a new bit and gets another pass.
            mDirtyFlags = 0;
        }
        java.lang.String barcode = mBarcode;
        boolean showAddTo = mShowAddTo;
        boolean showCreateNew = mShowCreateNew;
        android.view.View.OnClickListener listener = mListener;

        // Each mask is the variable's bit combined with 0x10. For example, after construction the
        // flags are 0x10 and all four blocks run. A later setShowAddTo(true) leaves only 0x2, so
        // only addToPart's visibility changes.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, barcode);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Hidden buttons use GONE, so they take no space in the sheet.
            this.addToPart.setVisibility(showAddTo ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.createNewPart.setVisibility(showCreateNew ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // One listener serves all three buttons, so it must tell them apart by the clicked
            // view. A null listener removes their click handling.
            this.addToPart.setOnClickListener(listener);
            this.cancel.setOnClickListener(listener);
            this.createNewPart.setOnClickListener(listener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
