/*
 * Registers NfcViewModel with Hilt in two parts: BindsModule adds the instance to the class-keyed
 * ViewModel map in the view model component, and KeyModule adds the same class key, mapped to
 * true, to the key set in the activity-retained component.
 */
package com.norletix.go_app.view_models.nfc;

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

public final class NfcViewModel_HiltModules {
  private NfcViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The private constructor keeps this binding holder from being instantiated.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NfcViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NfcViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NfcViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the presence of the class key in the key set carries
      // meaning.
      return true;
    }
  }
}
