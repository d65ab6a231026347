/*
 * Binds the menu_item_layout layout, whose root element is itself the single text view. bind
 * performs no child lookups; it only checks for null and casts. As a result, getRoot and
 * customMenuItem return the same TextView object.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norletix.go_app.R;

public final class MenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView customMenuItem;

  private MenuItemLayoutBinding(@NonNull TextView rootView, @NonNull TextView customMenuItem) {
    this.rootView = rootView;
    this.customMenuItem = customMenuItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemLayoutBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, this one has no ID to report, so a null root is rejected with its
    // own message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly; a root of any type other than TextView throws ClassCastException
    // here.
    TextView customMenuItem = (TextView) rootView;

    return new MenuItemLayoutBinding((TextView) rootView, customMenuItem);
  }
}
