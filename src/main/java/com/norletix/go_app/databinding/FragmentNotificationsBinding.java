/*
 * Declares the notifications screen's views, which its implementation fills in, and the static
 * entry points that create a binding. The inflate overloads inflate fragment_notifications, and
 * bind wraps a root that has already been inflated. When no component is given, both use the
 * data-binding default component, and the library builds the matching implementation from the
 * layout id.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norletix.go_app.R;

/**
 * Base binding for the fragment_notifications layout: the offline banner (an included
 * offline_constraint_layout) and the wrapper holding the notification tabs and their pager.
 * The layout declares no variables; FragmentNotificationsBindingImpl only maps the views.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout notificationsTabLayout;

  @NonNull
  public final LinearLayout notificationsTabWrapper;

  @NonNull
  public final ViewPager2 notificationsViewPager;

  /**
   * This is the included layout's own binding, so its views are reached through it rather than as
   * fields here.
   */
  @NonNull
  public final OfflineConstraintLayoutBinding offlineMessage;

  protected FragmentNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout notificationsTabLayout, LinearLayout notificationsTabWrapper,
      ViewPager2 notificationsViewPager, OfflineConstraintLayoutBinding offlineMessage) {
    // The local field count is passed to the base class, which sizes its tracking of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsTabLayout = notificationsTabLayout;
    this.notificationsTabWrapper = notificationsTabWrapper;
    this.notificationsViewPager = notificationsViewPager;
    this.offlineMessage = offlineMessage;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view,
    // as a fragment's onCreateView must do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the layout params written on the layout's root element are not
    // applied.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
  }

  public static FragmentNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_notifications, since the library matches
    // the view's tag to that layout before building the binding.
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}
