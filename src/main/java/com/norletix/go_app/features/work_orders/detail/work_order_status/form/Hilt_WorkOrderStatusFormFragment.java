/*
 * Prepares WorkOrderStatusFormFragment, a MeterableDialogFormFragment subclass, for Hilt
 * injection. Attaching wraps the host context and then asks a lazily built fragment component to
 * fill the subclass's fields. The same two steps follow each onAttach overload in that order, and
 * each takes effect at most once per instance. getContext, onGetLayoutInflater and the default
 * view-model factory are routed through that component as well.
 */
package com.norletix.go_app.features.work_orders.detail.work_order_status.form;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import com.norletix.go_app.views.form.MeterableDialogFormFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand after Hilt's generated base for @AndroidEntryPoint fragments (the tree lacks it).
public abstract class Hilt_WorkOrderStatusFormFragment extends MeterableDialogFormFragment implements GeneratedComponentManagerHolder {
  /**
   * Null before the first attach; after that it is kept for the life of the instance, even across
   * a detach.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private: only subclasses in this package can be built from it.
   */
  Hilt_WorkOrderStatusFormFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a second attach, the activity behind the existing wrapper must be the new one, or
    // checkState throws. When no wrapper exists yet, the check passes.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The component context wraps the host's context so views inflated here reach this fragment's component.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated once, on the first attach, from that host's context.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When detached and the fix is on, this gives null rather than the wrapper that
    // componentContext still holds. When the fix is disabled, the wrapper comes back regardless.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper per call around the superclass inflater; it is not stored.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * componentManager calls this at most once per instance, and caches whatever an override
   * returns.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read lets later calls skip synchronisation. The locked recheck means two
    // threads racing on the first call still share one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The component has to implement WorkOrderStatusFormFragment_GeneratedInjector, or the cast
   * throws ClassCastException. Fields stay unset until onAttach runs.
   */
  protected void inject() {
    // The flag keeps a second onAttach from injecting again.
    if (!injected) {
      // Marked before the injector call, so an exception leaves injection done-flagged and never
      // rerun.
      injected = true;
      ((WorkOrderStatusFormFragment_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWorkOrderStatusFormFragment(UnsafeCasts.<WorkOrderStatusFormFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate wrapped by Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
