package com.norletix.go_app.features.inspections;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norletix.go_app.features.root.RootActivity;

public abstract class Hilt_InspectionsActivity extends RootActivity {
    /**
     * Set by the first inject() call; every later call skips injection, so it happens at most
     * once.
     */
    private boolean injected;

    Hilt_InspectionsActivity() {
        this.injected = false;
        _initHiltInternal();
    }

    /**
     * Registered in the constructor, before the activity has any context to inject with.
     */
    private void _initHiltInternal() {
        // Injects as soon as the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_InspectionsActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!(this.injected)) {
            this.injected = true;
            ((InspectionsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectInspectionsActivity(UnsafeCasts.<InspectionsActivity>unsafeCast(this));
        }
    }
}
