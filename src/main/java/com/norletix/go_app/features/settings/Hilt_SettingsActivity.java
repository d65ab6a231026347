/*
 * Base class that injects SettingsActivity's fields once the activity's context becomes available.
 * It asks the activity's component for the SettingsActivity injector and hands it this object.
 */
package com.norletix.go_app.features.settings;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norletix.go_app.BaseActivity;

public abstract class Hilt_SettingsActivity extends BaseActivity {
  /**
   * This is set before injecting, so every later call to inject() does nothing.
   */
  private boolean injected = false;

  Hilt_SettingsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener is registered in the constructor, so injection runs on the context-available
    // callback rather than during construction.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The cast fails with a ClassCastException unless the concrete activity implements
      // GeneratedComponentManagerHolder.
      injected = true;
      ((SettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSettingsActivity(UnsafeCasts.<SettingsActivity>unsafeCast(this));
    }
  }
}
