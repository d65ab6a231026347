package com.norletix.go_app.services;

import Ba.b_2;
import Ba.c;
import Ba.e;

import android.app.Service;

import androidx.annotation.CallSuper;

import ya.h;

public abstract class Hilt_NotificationsAnalyticsService extends Service implements c {
  private volatile h componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public b_2 componentManager() {
    return getComponentManager();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final h getComponentManager() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully created
    // manager, and the second check stops two threads from both creating one.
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
   * Creates the component manager. This method will only be called once.
   */
  protected h createComponentManager() {
    return new h(this);
  }

  /**
   * Returns the generated component used to inject dependencies.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    // The flag makes repeated calls inject only once.
    if (!injected) {
      injected = true;
      ((NotificationsAnalyticsService_GeneratedInjector) generatedComponent()).injectNotificationsAnalyticsService((NotificationsAnalyticsService) e.a(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so injected fields are already set when the rest of
    // onCreate runs.
    inject();
    super.onCreate();
  }
}
