/*
 * Declares the data-binding base for the part-barcode bottom sheet. A generated subclass passes
 * the four views to the constructor and implements the setters that write the bindable fields.
 * Callers get an instance in one of two ways. inflate inflates the layout and binds it in one
 * step. bind wraps a view already inflated from that layout. The overloads without a component
 * argument substitute DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletix.go_app.R;

/**
 * Base binding for dialog_bottom_sheet_part_barcode: the scanned code in the header, and the
 * add-to-part, create-part and cancel buttons. Four bindable variables (barcode, showAddTo,
 * showCreateNew, listener); the generated implementation supplies the setters.
 */
public abstract class DialogBottomSheetPartBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final Button addToPart;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button createNewPart;

  @NonNull
  public final TextView header;

  /**
   * Protected backing fields for the four bindable variables: the generated setters write them,
   * and the getters here only read them.
   */
  @Bindable
  protected String mBarcode;

  @Bindable
  protected boolean mShowAddTo;

  @Bindable
  protected boolean mShowCreateNew;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The binding component, root and local field count go to ViewDataBinding unchanged; the four
   * views are stored as given.
   */
  protected DialogBottomSheetPartBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addToPart, Button cancel, Button createNewPart, TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToPart = addToPart;
    this.cancel = cancel;
    this.createNewPart = createNewPart;
    this.header = header;
  }

  public abstract void setBarcode(@Nullable String barcode);

  /**
   * Each getter returns the last value set (null or false until set).
   */
  @Nullable
  public String getBarcode() {
    return mBarcode;
  }

  public abstract void setShowAddTo(boolean showAddTo);

  public boolean getShowAddTo() {
    return mShowAddTo;
  }

  public abstract void setShowCreateNew(boolean showCreateNew);

  public boolean getShowCreateNew() {
    return mShowCreateNew;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogBottomSheetPartBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSheetPartBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this fixed layout id, and the caller's
    // root and attach flag pass straight through.
    return ViewDataBinding.<DialogBottomSheetPartBarcodeBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_part_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSheetPartBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSheetPartBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in the
    // view tree itself.
    return ViewDataBinding.<DialogBottomSheetPartBarcodeBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_part_barcode, null, false, component);
  }

  public static DialogBottomSheetPartBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSheetPartBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the view's layout, and the cast assumes that
    // view was inflated from dialog_bottom_sheet_part_barcode.
    return (DialogBottomSheetPartBarcodeBinding)bind(component, view, R.layout.dialog_bottom_sheet_part_barcode);
  }
}
