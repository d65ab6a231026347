/*
 * Builds AssignedToIssueListViewModel instances for Dagger from one SavedStateHandle provider.
 * Each get() asks that provider for a handle and passes it to newInstance, which constructs a new
 * view model, so no two calls return the same object.
 */
package com.norletix.go_app.view_models.issue.detail.contact.assigned;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

public final class AssignedToIssueListViewModel_Factory implements Factory<AssignedToIssueListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AssignedToIssueListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {this.savedStateHandleProvider = savedStateHandleProvider;}

  @Override
  public AssignedToIssueListViewModel get() {
    // The provider is queried on each call; whether the handle itself is shared is up to that
    // provider.
    return newInstance(savedStateHandleProvider.get());
  }

  public static AssignedToIssueListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AssignedToIssueListViewModel_Factory(savedStateHandleProvider);
  }

  public static AssignedToIssueListViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new AssignedToIssueListViewModel(savedStateHandle);
  }
}
