/*
 * Pushes a quantity string into the partSetQty text and a click listener onto the partSetSurface
 * container. The setters set bit 0x1 for the listener and 0x2 for the quantity, and invalidateAll
 * sets the full-refresh bit 0x4. executeBindings masks with 0x5 for the click and 0x6 for the
 * text, so a change to one variable touches only its own view. A single OnClickListenerImpl is
 * reused across rebinds and forwards clicks to the latest listener.
 */
package com.norletix.go_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletix.go_app.R;

public class ItemPartSetQuantityBindingImpl extends ItemPartSetQuantityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Icon and label carry no expressions, so they are located by resource id into slots 2 and 3;
    // the quantity text takes slot 1 and the surface slot 0.
    sViewsWithIds.put(R.id.part_set_icon, 2);
    sViewsWithIds.put(R.id.part_set_label, 3);
  }

  // listeners
  @Nullable
  private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

  // Member variable to track if any observable fields are dirty and
  // requires a rebind at the next possible moment.
  private long mDirtyFlags = -1L;

  public ItemPartSetQuantityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPartSetQuantityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the slot layout: 2 icon, 3 label, 1 quantity text and 0 surface.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1],
        (ConstraintLayout) bindings[0]);
    this.partSetQty.setTag(null);
    this.partSetSurface.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 4 lies inside both masks; on the first pass 4 & 5 and 4 & 6 are both non-zero, so the
      // text and the click are both written.
      mDirtyFlags = 4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids other than 10 and 16 return false, so the caller can tell that the variable is not part
    // of this layout.
    boolean variableSet = true;
    // 10 is the variable id of "listener", 16 that of "quantity"
    if (10 == variableId) {
      setListener((android.view.View.OnClickListener) variable);
    }
    else if (16 == variableId) {
      setQuantity((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable android.view.View.OnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setQuantity(@Nullable java.lang.String Quantity) {
    this.mQuantity = Quantity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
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
      // Copying and clearing under the lock means a setter call during binding sets a bit for the
      // next pass instead of being lost.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener listener = mListener;
    java.lang.String quantity = mQuantity;
    OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

    // For example, setQuantity alone leaves flags at 0x2: 0x2 & 0x5 is zero, so the listener is
    // skipped, while 0x2 & 0x6 is 2, so the text is written.
    if ((dirtyFlags & 0x5L) != 0) {
        if (listener != null) {
          // The wrapper is created on first use and reused, and only its target changes; a null
          // listener leaves the local null.
          listenerOnClickAndroidViewViewOnClickListener = ((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener);
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partSetQty, quantity);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // When the listener is null the local is null, so the surface's click listener is removed.
        this.partSetSurface.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private android.view.View.OnClickListener value;

    @Nullable
    public ItemPartSetQuantityBindingImpl.OnClickListenerImpl setValue(
        @Nullable android.view.View.OnClickListener value) {
      this.value = value;
      // Returning null for a null listener keeps a wrapper with no target from being installed on
      // the view.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): quantity
  flag mapping end*/
}
