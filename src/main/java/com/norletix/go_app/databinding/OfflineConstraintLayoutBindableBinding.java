/*
 * Abstract data-binding class for the offline layout: it holds the title, message and try-again
 * views, stores two bindable variables, and offers static inflate and bind entry points. The
 * constructor sets the three view fields once. The setters for the two variables are abstract, so
 * a subclass decides how a new value reaches the views, while the getters just return the
 * protected fields. Each inflate and bind overload that takes no component passes
 * DataBindingUtil's default component to the overload that takes one, and that overload hands the
 * layout resource to ViewDataBinding.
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

public abstract class OfflineConstraintLayoutBindableBinding extends ViewDataBinding {
  @NonNull
  public final TextView offlineMessageTextView;

  @NonNull
  public final TextView offlineTitleTextView;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Listener for the try-again button; it stays null until a subclass setter stores one, and
   * getOnTryAgain returns it as it is.
   */
  @Bindable
  protected View.OnClickListener mOnTryAgain;

  /**
   * Boxed, so it can be null before anything is set; getIsVisible returns it without unboxing, so
   * callers must handle null.
   */
  @Bindable
  protected Boolean mIsVisible;

  protected OfflineConstraintLayoutBindableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView offlineMessageTextView, TextView offlineTitleTextView,
      Button tryAgainButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineMessageTextView = offlineMessageTextView;
    this.offlineTitleTextView = offlineTitleTextView;
    this.tryAgainButton = tryAgainButton;
  }

  public abstract void setOnTryAgain(@Nullable View.OnClickListener onTryAgain);

  @Nullable
  public View.OnClickListener getOnTryAgain() {
    return mOnTryAgain;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static OfflineConstraintLayoutBindableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.offline_constraint_layout_bindable, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static OfflineConstraintLayoutBindableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here; root and attachToRoot pass through unchanged to the
    // inflation.
    return ViewDataBinding.<OfflineConstraintLayoutBindableBinding>inflateInternal(inflater, R.layout.offline_constraint_layout_bindable, root, attachToRoot, component);
  }

  @NonNull
  public static OfflineConstraintLayoutBindableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.offline_constraint_layout_bindable, null, false, component)
   */
  @Deprecated
  @NonNull
  public static OfflineConstraintLayoutBindableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is detached and the caller must add it to
    // a view hierarchy itself.
    return ViewDataBinding.<OfflineConstraintLayoutBindableBinding>inflateInternal(inflater, R.layout.offline_constraint_layout_bindable, null, false, component);
  }

  @NonNull
  public static OfflineConstraintLayoutBindableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static OfflineConstraintLayoutBindableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binder which binding to build for an already inflated view; the
    // result is then cast to this abstract type.
    return (OfflineConstraintLayoutBindableBinding)bind(component, view, R.layout.offline_constraint_layout_bindable);
  }
}
