/*
 * Injects AccountsActivity's fields through the activity's component when its context first
 * becomes available.
 */
package com.norletix.go_app.features.accounts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norletix.go_app.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of AccountsActivity, following Hilt_LoginActivity: fields are injected once, when the context
 * first becomes available.
 */
public abstract class Hilt_AccountsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AccountsActivity() {
    super();
    // Registered from the constructor so the listener is in place before the activity's context
    // becomes available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Overrides BaseActivity's hook; the flag makes later calls no-ops, and the component is reached
   * by casting this to GeneratedComponentManagerHolder, which the runtime class must implement.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AccountsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAccountsActivity(UnsafeCasts.<AccountsActivity>unsafeCast(this));
    }
  }
}
