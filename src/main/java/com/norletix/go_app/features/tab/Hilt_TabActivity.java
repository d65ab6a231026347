/*
 * Injects TabActivity's dependencies once a Context is available. The constructor registers a
 * listener, and that listener calls inject, which asks the component held by this activity to fill
 * the TabActivity fields.
 */
package com.norletix.go_app.features.tab;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norletix.go_app.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TabActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_TabActivity() {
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

  @Override
  protected void inject() {
    // The flag turns every later inject call into a no-op, so the fields are assigned only once.
    if (!injected) {
      injected = true;
      ((TabActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectTabActivity(UnsafeCasts.<TabActivity>unsafeCast(this));
    }
  }
}
