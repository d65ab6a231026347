package com.norletix.go_app.view_models.attachments;

import androidx.lifecycle.ViewModel;

public final class AssetAttachmentViewModel_HiltModules {
  private AssetAttachmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declares AssetAttachmentViewModel as a ViewModel. It is abstract, so there is nothing to
     * execute here.
     */
    public abstract ViewModel binds(AssetAttachmentViewModel assetAttachmentViewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
