/*
 * Declares the typed view references and bindable values for a pending service entry row, while a
 * generated subclass supplies the setters. Each static inflate and bind method funnels into
 * ViewDataBinding's layout-based factory, which chooses the binding from the layout id. The
 * overloads without a component pass DataBindingUtil's default one. The getters read the protected
 * fields directly and do no work of their own.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.norletix.go_app.R;
import com.norletix.go_app.features.home.PendingServiceEntryViewHolder;
import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry;

/**
 * Base binding for the item_home_pending_service_entry layout: the vehicle thumbnail and name,
 * the details and time texts and the view button, with the bindable entry, its amount, elapsed
 * time and date texts, the escalation flag and the click listener. ItemHomePendingServiceEntryBindingImpl
 * pushes them into the views.
 */
public abstract class ItemHomePendingServiceEntryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonView;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final ShapeableImageView vehicleThumbnail;

  /**
   * Protected so that the generated subclass can assign it; reading it through the getter triggers
   * no rebind.
   */
  @Bindable
  protected PendingServiceEntry mEntry;

  @Bindable
  protected String mAmount;

  @Bindable
  protected String mElapsedTime;

  @Bindable
  protected String mDatetime;

  @Bindable
  protected Boolean mIsEscalated;

  @Bindable
  protected PendingServiceEntryViewHolder.Listener mListener;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields;
   * the view references are stored after super returns.
   */
  protected ItemHomePendingServiceEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonView, TextView details, TextView timestamp,
      TextView vehicleName, ShapeableImageView vehicleThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    this.details = details;
    this.timestamp = timestamp;
    this.vehicleName = vehicleName;
    this.vehicleThumbnail = vehicleThumbnail;
  }

  /**
   * Abstract, so values can only be set on the generated subclass instance that inflate and bind
   * return.
   */
  public abstract void setEntry(@Nullable PendingServiceEntry entry);

  @Nullable
  public PendingServiceEntry getEntry() {
    return mEntry;
  }

  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  public abstract void setElapsedTime(@Nullable String elapsedTime);

  @Nullable
  public String getElapsedTime() {
    return mElapsedTime;
  }

  public abstract void setDatetime(@Nullable String datetime);

  @Nullable
  public String getDatetime() {
    return mDatetime;
  }

  public abstract void setIsEscalated(@Nullable Boolean isEscalated);

  @Nullable
  public Boolean getIsEscalated() {
    return mIsEscalated;
  }

  public abstract void setListener(@Nullable PendingServiceEntryViewHolder.Listener listener);

  @Nullable
  public PendingServiceEntryViewHolder.Listener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemHomePendingServiceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set
    // application-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePendingServiceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_home_pending_service_entry and builds the binding registered
    // for that layout id; the generic type parameter fixes the returned type.
    return ViewDataBinding.<ItemHomePendingServiceEntryBinding>inflateInternal(inflater, R.layout.item_home_pending_service_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePendingServiceEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePendingServiceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the row is created detached and without
    // parent layout params.
    return ViewDataBinding.<ItemHomePendingServiceEntryBinding>inflateInternal(inflater, R.layout.item_home_pending_service_entry, null, false, component);
  }

  public static ItemHomePendingServiceEntryBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePendingServiceEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class registered for the layout id and applies it
    // to view; the result is then cast to this abstract type.
    return (ItemHomePendingServiceEntryBinding)bind(component, view, R.layout.item_home_pending_service_entry);
  }
}
