package com.norletix.go_app.view_models.attachments;

import androidx.lifecycle.ViewModel;

public final class AttachmentViewModel_HiltModules {
  private AttachmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declares AttachmentViewModel as a ViewModel. It is abstract, so there is nothing to execute
     * here.
     */
    public abstract ViewModel binds(AttachmentViewModel attachmentViewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
