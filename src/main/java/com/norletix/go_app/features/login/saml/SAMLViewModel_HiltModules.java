/*
 * Registers SAMLViewModel with Hilt's view model lookup. BindsModule supplies the instance binding
 * in the view-model component, and KeyModule adds the class to the key set in the
 * activity-retained component under the same class key.
 */
package com.norletix.go_app.features.login.saml;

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

public final class SAMLViewModel_HiltModules {
  private SAMLViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No object is made here. The map value is the SAMLViewModel the component already builds,
     * widened to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SAMLViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SAMLViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SAMLViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true carries no meaning of its own; only the key's presence in the set matters.
      return true;
    }
  }
}
