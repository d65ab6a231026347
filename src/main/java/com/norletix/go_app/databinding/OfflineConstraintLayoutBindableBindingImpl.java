/*
 * Concrete binding for the offline layout that pushes its two variables into the views by way of a
 * bit mask of dirty flags. Each setter stores its value, sets its bit, notifies property listeners
 * and asks for a rebind. Later, executeBindings takes and clears the mask under the object's lock
 * and updates only the views whose inputs changed. Bit 0x1 stands for the visibility flag, 0x2 for
 * the try-again listener, and 0x4 for a full refresh that invalidateAll sets, so the constructor
 * ends by scheduling a bind of every view.
 */
package com.norletix.go_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norletix.go_app.R;

public class OfflineConstraintLayoutBindableBindingImpl extends OfflineConstraintLayoutBindableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression are mapped to their slots, 2 for the title and
        // 3 for the message, in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offline_title_text_view, 2);
        sViewsWithIds.put(R.id.offline_message_text_view, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OfflineConstraintLayoutBindableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: slot 0 is the root ConstraintLayout, 1 the button,
        // 2 the title and 3 the message, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OfflineConstraintLayoutBindableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because neither variable is an observable object; this is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views; the root then gets the
        // binding's own tag from setRootTag.
        this.mboundView0.setTag(null);
        this.tryAgainButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x4. Every check in executeBindings
                // masks with 0x4 (0x5 and 0x6), so the next pass rebinds both views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 12 match those the setters pass to notifyPropertyChanged; any other id leaves
        // all state untouched and returns false.
        if (8 == variableId) {
            // A non-Boolean value throws ClassCastException here, while null is accepted.
            setIsVisible((Boolean) variable);
        }
        else if (12 == variableId) {
            setOnTryAgain((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(@Nullable Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            // The OR is done under the lock so it cannot interleave with executeBindings reading
            // and clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setOnTryAgain(@Nullable android.view.View.OnClickListener OnTryAgain) {
        this.mOnTryAgain = OnTryAgain;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            // Copying and zeroing the mask in one locked step means a setter that runs during this
            // pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every update in this pass uses the same values.
        java.lang.Boolean isVisible = mIsVisible;
        android.view.View.OnClickListener onTryAgain = mOnTryAgain;
        int isVisibleViewGONEViewVISIBLE = 0;
        boolean androidDatabindingSafeUnboxIsVisible = false;

        // Runs for bit 0x1 or the full-refresh bit 0x4. safeUnbox turns null into false:
        // mIsVisible null or FALSE gives View.GONE, TRUE gives View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isVisible)
                androidDatabindingSafeUnboxIsVisible = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidDatabindingSafeUnboxIsVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidDatabindingSafeUnboxIsVisible ? View.VISIBLE : View.GONE
                isVisibleViewGONEViewVISIBLE = ((androidDatabindingSafeUnboxIsVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility goes on the root layout, so the title, message and button appear or
            // vanish together.
            this.mboundView0.setVisibility(isVisibleViewGONEViewVISIBLE);
        }
        // Runs for bit 0x2 or 0x4; a null onTryAgain replaces any earlier click listener with
        // none.
        if ((dirtyFlags & 0x6L) != 0) {

            this.tryAgainButton.setOnClickListener(onTryAgain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVisible
        flag 1 (0x2L): onTryAgain
        flag 2 (0x4L): null
        flag 3 (0x8L): isVisible ? View.VISIBLE : View.GONE (false branch)
        flag 4 (0x10L): isVisible ? View.VISIBLE : View.GONE (true branch)
    flag mapping end*/
}
