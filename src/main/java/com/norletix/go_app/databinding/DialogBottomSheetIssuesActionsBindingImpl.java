/*
 * Binds the issue actions bottom sheet, which has no variables. Construction finds the eight
 * buttons and the divider by id and hands them to the base class. The dirty flag only records
 * whether a rebind is pending, and executeBindings clears it without touching any view.
 */
package com.norletix.go_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norletix.go_app.R;

/**
 * Data-binding implementation for dialog_bottom_sheet_issues_actions. The layout has no variables:
 * the views are found by id (slots 1 to 9, slot 0 is the root) and the caller drives them.
 */
public class DialogBottomSheetIssuesActionsBindingImpl extends DialogBottomSheetIssuesActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array, and mapBindings walks the inflated tree
        // to store each view it finds in that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_to_existing_service_entry, 1);
        sViewsWithIds.put(R.id.add_to_existing_work_order, 2);
        sViewsWithIds.put(R.id.add_to_new_service_entry, 3);
        sViewsWithIds.put(R.id.add_to_new_work_order, 4);
        sViewsWithIds.put(R.id.assign_to_contact, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.delete, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.toggle_watching, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Member variable to track if any observable fields are dirty and
    // requires a rebind at the next possible moment.
    private long mDirtyFlags = -0x1L;

    public DialogBottomSheetIssuesActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogBottomSheetIssuesActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast must match the view's type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.divider.MaterialDivider) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag set on the root during inflation is cleared, and setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is no variable to track. requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock ends the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
        // nothing to bind
    }
}
