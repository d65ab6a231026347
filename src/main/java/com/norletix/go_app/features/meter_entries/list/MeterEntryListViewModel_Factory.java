/*
 * Builds MeterEntryListViewModel from a Context, a SessionService and a MeterEntryRepository. The
 * constructor and create() only store the three providers. get() resolves them and passes the
 * values to newInstance, which calls the view model constructor.
 */
package com.norletix.go_app.features.meter_entries.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.meter_entry.MeterEntryRepository;

public final class MeterEntryListViewModel_Factory implements Factory<MeterEntryListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<MeterEntryRepository> meterEntryRepositoryProvider;

  public MeterEntryListViewModel_Factory(Provider<Context> contextProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<MeterEntryRepository> meterEntryRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.meterEntryRepositoryProvider = meterEntryRepositoryProvider;
  }

  @Override
  public MeterEntryListViewModel get() {
    // Each call resolves all three providers again and constructs a new view model, so this
    // factory caches nothing.
    return newInstance(contextProvider.get(), sessionServiceProvider.get(), meterEntryRepositoryProvider.get());
  }

  public static MeterEntryListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<MeterEntryRepository> meterEntryRepositoryProvider) {
    return new MeterEntryListViewModel_Factory(contextProvider, sessionServiceProvider, meterEntryRepositoryProvider);
  }

  /**
   * Argument order must match MeterEntryListViewModel's constructor signature, since the values
   * are passed positionally.
   */
  public static MeterEntryListViewModel newInstance(Context context, SessionService sessionService,
      MeterEntryRepository meterEntryRepository) {
    return new MeterEntryListViewModel(context, sessionService, meterEntryRepository);
  }
}
