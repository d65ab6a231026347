/*
 * Makes AssetAttachmentViewModel available to Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, binds the view model into the ViewModel map under its class key through an
 * abstract Binds method; KeyModule, in ActivityRetainedComponent, contributes that same class key
 * with true to the key set. Both use LazyClassKey, so each entry is keyed by the class name.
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

public final class AssetAttachmentViewModel_HiltModules {
  private AssetAttachmentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AssetAttachmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AssetAttachmentViewModel assetAttachmentViewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssetAttachmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
