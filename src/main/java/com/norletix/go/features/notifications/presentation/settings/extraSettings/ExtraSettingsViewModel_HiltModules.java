/*
 * Registers ExtraSettingsViewModel with Hilt's view model lookup. BindsModule, in the
 * ViewModelComponent, maps the view model class to its assisted Factory. KeyModule, in the
 * ActivityRetainedComponent, adds the same class key to the key set. Both modules must use the
 * same lazy class key so the entries match.
 */
package com.norletix.go.features.notifications.presentation.settings.extraSettings;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ExtraSettingsViewModel_HiltModules {
  /**
   * The private constructor stops instantiation; this class only groups the two modules.
   */
  private ExtraSettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The Factory is bound instead of a view model because each instance needs a category supplied
     * at creation time.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ExtraSettingsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ExtraSettingsViewModel.Factory factory);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This always returns true; the entry exists to record the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ExtraSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
