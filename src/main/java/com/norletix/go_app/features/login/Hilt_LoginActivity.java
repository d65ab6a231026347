/*
 * Injects the login activity's dependencies at most once. The constructor registers a listener
 * that calls inject when a context becomes available. inject then gets the generated component
 * through this activity and passes the activity to the component's injector method.
 */
package com.norletix.go_app.features.login;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norletix.go_app.BaseActivity;

public abstract class Hilt_LoginActivity extends BaseActivity {
    private boolean injected;

    Hilt_LoginActivity() {
        this.injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injects as soon as the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_LoginActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag turns any repeat call into a no-op, so the component injects this activity only
        // once.
        if (!(this.injected)) {
            this.injected = true;
            ((LoginActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
        }
    }
}
