/*
 * Builds MeterEntryDetailViewModel instances from two providers: the meter entry repository and
 * the saved state handle. get resolves both providers on every call and passes the results to
 * newInstance, which calls the constructor directly. create wraps the providers in a new factory,
 * and newInstance serves callers that already hold both dependencies.
 */
package com.norletix.go_app.view_models.meter_entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.meter_entry.MeterEntryRepository;

public final class MeterEntryDetailViewModel_Factory implements Factory<MeterEntryDetailViewModel> {
    private final Provider<MeterEntryRepository> meterEntryRepositoryProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    public MeterEntryDetailViewModel_Factory(
            Provider<MeterEntryRepository> meterEntryRepositoryProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        this.meterEntryRepositoryProvider = meterEntryRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public MeterEntryDetailViewModel get() {
        // The repository comes first and the saved state second, matching the constructor. Each
        // get call yields a new view model, whatever scope the providers themselves have.
        return newInstance(meterEntryRepositoryProvider.get(), savedStateHandleProvider.get());
    }

    public static MeterEntryDetailViewModel_Factory create(
            Provider<MeterEntryRepository> meterEntryRepositoryProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        return new MeterEntryDetailViewModel_Factory(meterEntryRepositoryProvider, savedStateHandleProvider);
    }

    public static MeterEntryDetailViewModel newInstance(MeterEntryRepository meterEntryRepository,
            SavedStateHandle savedStateHandle) {
        return new MeterEntryDetailViewModel(meterEntryRepository, savedStateHandle);
    }
}
