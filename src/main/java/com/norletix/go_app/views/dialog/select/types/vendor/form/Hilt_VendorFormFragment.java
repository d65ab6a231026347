/*
 * Wires a form fragment to a dependency-injection component and injects its fields once it is
 * attached. The order in each onAttach overload matters: the parent attach supplies the host
 * context, that context is wrapped once, and only then does inject ask the lazily built component
 * manager for the component. getContext and onGetLayoutInflater return contexts that carry this
 * component, and the default ViewModel factory is derived from it too.
 */
package com.norletix.go_app.views.dialog.select.types.vendor.form;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import com.norletix.go_app.views.dialog.select.SelectableFormFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of VendorFormFragment: attaches the fragment's component context and injects the fragment's members
 * once, on its first attach.
 */
public abstract class Hilt_VendorFormFragment extends SelectableFormFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Private monitor used only to create the component manager, so no outside code can hold this
   * lock.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_VendorFormFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext supplies the unwrapped host context; calling the overridden getContext
      // here would recurse back into this method while the field is still null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock because two threads that both saw null would otherwise each
        // build a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VendorFormFragment_GeneratedInjector) this.generatedComponent()).injectVendorFormFragment(UnsafeCasts.<VendorFormFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The parent's factory is handed in as the delegate that the component-aware factory builds
    // on.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
