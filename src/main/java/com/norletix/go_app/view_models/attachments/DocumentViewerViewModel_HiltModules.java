/*
 * Hooks DocumentViewerViewModel into Hilt's view model lookup. BindsModule, in ViewModelComponent,
 * binds the view model as a ViewModel in a map keyed lazily by its class, and KeyModule, in
 * ActivityRetainedComponent, puts the same class key with true into the key set. Neither module
 * holds state, and their private constructors block instantiation from outside.
 */
package com.norletix.go_app.view_models.attachments;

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

public final class DocumentViewerViewModel_HiltModules {
  private DocumentViewerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DocumentViewerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DocumentViewerViewModel documentViewerViewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DocumentViewerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
