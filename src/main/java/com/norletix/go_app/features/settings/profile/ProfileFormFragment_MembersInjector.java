/*
 * Fills the injectable fields of a ProfileFormFragment from two providers held since construction.
 * injectMembers resolves each provider once per call. It sets customUrls through the static helper
 * on ListDataDialogFormFragment's injector, then assigns sessionService through this class's own
 * helper. The static helpers can also be called on their own to set a single field.
 */
package com.norletix.go_app.features.settings.profile;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.login.util.CustomUrls;
import com.norletix.go_app.views.form.ListDataDialogFormFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProfileFormFragment_MembersInjector implements MembersInjector<ProfileFormFragment> {
  private final Provider<CustomUrls> customUrlsProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public ProfileFormFragment_MembersInjector(Provider<CustomUrls> customUrlsProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.customUrlsProvider = customUrlsProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<ProfileFormFragment> create(
      Provider<CustomUrls> customUrlsProvider, Provider<SessionService> sessionServiceProvider) {
    return new ProfileFormFragment_MembersInjector(customUrlsProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(ProfileFormFragment instance) {
    // The customUrls field is set through ListDataDialogFormFragment's helper instead of a local
    // one, so that helper must accept a ProfileFormFragment.
    ListDataDialogFormFragment_MembersInjector.injectCustomUrls(instance, customUrlsProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
  }

  // Writes the field directly, so sessionService must stay non-private and visible from this
  // package.
  public static void injectSessionService(ProfileFormFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
