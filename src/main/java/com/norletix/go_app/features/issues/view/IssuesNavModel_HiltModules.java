/*
 * Registers IssuesNavModel with Hilt's view model support through two Dagger modules. BindsModule,
 * installed in ViewModelComponent, adds the model to the ViewModel map under its class key.
 * KeyModule, installed in ActivityRetainedComponent, adds that same key to the key set with the
 * value true. Both entries must use the same key for the model to be found.
 */
package com.norletix.go_app.features.issues.view;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

public final class IssuesNavModel_HiltModules {
  private IssuesNavModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IssuesNavModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IssuesNavModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key matters here; the provided value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(IssuesNavModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
