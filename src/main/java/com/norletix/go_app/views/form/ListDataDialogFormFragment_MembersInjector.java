package com.norletix.go_app.views.form;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.norletix.go_app.features.login.util.CustomUrls;

/**
 * Writes ListDataDialogFormFragment's injected field (customUrls) by direct assignment; subclasses'
 * injectors call injectCustomUrls for it.
 */
public final class ListDataDialogFormFragment_MembersInjector implements MembersInjector<ListDataDialogFormFragment> {
  private final Provider<CustomUrls> customUrlsProvider;

  public ListDataDialogFormFragment_MembersInjector(Provider<CustomUrls> customUrlsProvider) {
    this.customUrlsProvider = customUrlsProvider;
  }

  public static MembersInjector<ListDataDialogFormFragment> create(Provider<CustomUrls> customUrlsProvider) {
    return new ListDataDialogFormFragment_MembersInjector(customUrlsProvider);
  }

  @Override
  public void injectMembers(ListDataDialogFormFragment instance) {
    injectCustomUrls(instance, customUrlsProvider.get());
  }

  public static void injectCustomUrls(ListDataDialogFormFragment instance, CustomUrls customUrls) {
    instance.customUrls = customUrls;
  }
}
