/*
 * Injection base for SignaturePadActivity: both constructors register a context-available listener
 * that calls inject(), which fetches the component from a lazily created ActivityComponentManager
 * and injects the activity's members at most once. In onCreate the same manager supplies a
 * SavedStateHandleHolder, which is given the default view model creation extras when it has none
 * and is cleared in onDestroy. View models requested without an explicit factory are created
 * through Hilt's activity factory, which wraps the superclass factory.
 */
package com.norletix.go_app.features.signature_pad;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import notification.capture.NotificationCapture;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_SignaturePadActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Built at most once by componentManager(); volatile so that a thread reading a non-null value
   * sees the fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so repeated context-available callbacks never inject the members
   * a second time.
   */
  private boolean injected = false;

  /**
   * Obtained in onCreate from the component manager and cleared in onDestroy; it links this
   * activity's saved state to its view models.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_SignaturePadActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_SignaturePadActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Both constructors end here, so every instance registers exactly one listener whatever layout
   * id it was built with.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // If the application is not a GeneratedComponentManager, the holder stays null, and onDestroy allows
    // for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so it takes the activity's defaults; a
      // holder that is already valid keeps the extras it has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
    // check under the lock stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The component comes from componentManager(), which is created on first use here if nothing
    // has asked for it earlier.
    if (!injected) {
      injected = true;
      ((SignaturePadActivity_GeneratedInjector) generatedComponent()).injectSignaturePadActivity((SignaturePadActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate, so it sees the activity before the superclass lifecycle and
    // context-available callbacks of onCreate run.
    NotificationCapture.handleActivityCreate(this);
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate, because the holder needs the activity's default view model
    // creation extras.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory, so view models that Hilt cannot create still
    // fall back to the default one.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
