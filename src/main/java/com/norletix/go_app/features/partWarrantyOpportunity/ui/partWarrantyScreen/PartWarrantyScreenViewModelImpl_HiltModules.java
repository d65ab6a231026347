/*
 * Registers PartWarrantyScreenViewModelImpl with Hilt's view model lookup in two parts.
 * BindsModule is installed in ViewModelComponent and binds the view model into the
 * HiltViewModelMap under its class key, so the instance is created inside a view model scope.
 * KeyModule is installed in ActivityRetainedComponent and adds the same class key to the key set
 * with the value true, which records that a binding exists for this class.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen;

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

public final class PartWarrantyScreenViewModelImpl_HiltModules {
  private PartWarrantyScreenViewModelImpl_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PartWarrantyScreenViewModelImpl.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PartWarrantyScreenViewModelImpl vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PartWarrantyScreenViewModelImpl.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
