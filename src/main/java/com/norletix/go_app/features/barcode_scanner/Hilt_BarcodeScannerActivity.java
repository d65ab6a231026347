package com.norletix.go_app.features.barcode_scanner;

import Ba.b_2;
import Ba.c;
import Ba.e;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ya.a_2;
import ya.g;

public abstract class Hilt_BarcodeScannerActivity extends AppCompatActivity implements c {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_BarcodeScannerActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_BarcodeScannerActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // This fires during super.onCreate, so injected fields are set before a subclass's onCreate
    // body runs, as long as it calls super first.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private g savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // This is skipped unless the application implements b_2. The holder then stays null, and
    // onDestroy leaves it alone.
    if (getApplication() instanceof b_2) {
      savedStateHandleHolder = componentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final a_2 componentManager() {
    // Double-checked locking: the volatile field and the lock make createComponentManager run at
    // most once, even with concurrent callers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xa.a_2.a(Hilt_BarcodeScannerActivity.this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // This guard turns later calls into no-ops, so the listener and any manual call inject only
    // once.
    if (!injected) {
      injected = true;
      ((BarcodeScannerActivity_GeneratedInjector) generatedComponent()).injectBarcodeScannerActivity((BarcodeScannerActivity) e.a(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    Xa.a_2.a(this);
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null whenever initSavedStateHandleHolder skipped it, so check before use.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
