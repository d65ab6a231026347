/*
 * Builds IssueNoteViewModel instances for Dagger from three providers: an Android Context, the
 * saved state handle and the custom field repository. The graph keeps one factory from create, and
 * each get call reads all three providers and passes the values to newInstance.
 */
package com.norletix.go_app.view_models.issue.detail.comment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;

/**
 * Fields are alphabetical, but the constructor, create and newInstance take context, saved state
 * handle, then custom field repository.
 */
public final class IssueNoteViewModel_Factory implements Factory<IssueNoteViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<CustomFieldRepository> customFieldRepositoryProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * Only stores the providers; none is read until get runs.
     */
    public IssueNoteViewModel_Factory(Provider<Context> contextProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<CustomFieldRepository> customFieldRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    }

    @Override
    public IssueNoteViewModel get() {
        // Each call reads every provider again and returns a new view model.
        return newInstance(this.contextProvider.get(), this.savedStateHandleProvider.get(), this.customFieldRepositoryProvider.get());
    }

    public static IssueNoteViewModel_Factory create(Provider<Context> contextProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<CustomFieldRepository> customFieldRepositoryProvider) {
        return new IssueNoteViewModel_Factory(contextProvider, savedStateHandleProvider, customFieldRepositoryProvider);
    }

    /**
     * Builds the view model from values already in hand, skipping the providers.
     */
    public static IssueNoteViewModel newInstance(Context context, SavedStateHandle savedStateHandle, CustomFieldRepository customFieldRepository) {
        return new IssueNoteViewModel(context, savedStateHandle, customFieldRepository);
    }
}
