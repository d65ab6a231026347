/*
 * Builds ContactOverviewBuilder objects from an Android Context and a FileService, each fetched
 * from its own Dagger provider. This factory keeps no instance, so every get() call makes a new
 * builder.
 */
package com.norletix.go_app.features.contacts.presentation.overview;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go_app.services.FileService;

public final class ContactOverviewBuilder_Factory implements Factory<ContactOverviewBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<FileService> fileServiceProvider;

  public ContactOverviewBuilder_Factory(Provider<Context> contextProvider,
      Provider<FileService> fileServiceProvider) {
    this.contextProvider = contextProvider;
    this.fileServiceProvider = fileServiceProvider;
  }

  @Override
  public ContactOverviewBuilder get() {
    // Both providers are asked on each call, context first; whether they hand back shared objects
    // depends on their own bindings.
    return newInstance(contextProvider.get(), fileServiceProvider.get());
  }

  public static ContactOverviewBuilder_Factory create(Provider<Context> contextProvider,
      Provider<FileService> fileServiceProvider) {
    return new ContactOverviewBuilder_Factory(contextProvider, fileServiceProvider);
  }

  public static ContactOverviewBuilder newInstance(Context context, FileService fileService) {
    return new ContactOverviewBuilder(context, fileService);
  }
}
