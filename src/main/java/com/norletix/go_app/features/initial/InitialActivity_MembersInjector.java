/*
 * Fills four dependency fields of an InitialActivity from Dagger providers. The constructor, or
 * the static create that wraps it, keeps one provider per field. injectMembers then asks each
 * provider for a value in a fixed order and passes the value to a static setter that writes it
 * straight into the activity's field. The static setters can also be called on their own to set a
 * single field without touching the other three.
 */
package com.norletix.go_app.features.initial;

import com.norletix.go_app.models.AppDatabase;
import com.norletix.go_app.services.SessionService;
import com.norletix.go_app.services.UserPreferencesService;
import com.norletix.go_app.usecase.InspectionQueueUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialActivity_MembersInjector implements MembersInjector<InitialActivity> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<InspectionQueueUseCase> inspectionQueueServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  public InitialActivity_MembersInjector(Provider<AppDatabase> databaseProvider,
      Provider<InspectionQueueUseCase> inspectionQueueServiceProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.inspectionQueueServiceProvider = inspectionQueueServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
  }

  /**
   * Returns the same object the constructor would build, but typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<InitialActivity> create(Provider<AppDatabase> databaseProvider,
      Provider<InspectionQueueUseCase> inspectionQueueServiceProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    return new InitialActivity_MembersInjector(databaseProvider, inspectionQueueServiceProvider, sessionServiceProvider, userPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(InitialActivity instance) {
    // Each get may return a new or a shared object, depending on how the provider is scoped.
    // Calling injectMembers again on the same activity overwrites all four fields.
    injectDatabase(instance, databaseProvider.get());
    injectInspectionQueueService(instance, inspectionQueueServiceProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
    injectUserPreferencesService(instance, userPreferencesServiceProvider.get());
  }

  public static void injectDatabase(InitialActivity instance, AppDatabase database) {
    // Assigns the field directly, so the field must not be private to InitialActivity. A null
    // argument is stored as is, with no check.
    instance.database = database;
  }

  public static void injectInspectionQueueService(InitialActivity instance,
      InspectionQueueUseCase inspectionQueueService) {
    instance.inspectionQueueService = inspectionQueueService;
  }

  public static void injectSessionService(InitialActivity instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }

  public static void injectUserPreferencesService(InitialActivity instance,
      UserPreferencesService userPreferencesService) {
    instance.userPreferencesService = userPreferencesService;
  }
}
