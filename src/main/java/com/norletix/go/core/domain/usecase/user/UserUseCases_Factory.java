/*
 * Assembles a UserUseCases bundle from five separate use-case providers. Each get() resolves all
 * five providers and passes the results, in a fixed order, to newInstance, which calls the
 * UserUseCases constructor. The static create() and the constructor only store the providers, so
 * none of the use cases is built until get() runs.
 */
package com.norletix.go.core.domain.usecase.user;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserUseCases_Factory implements Factory<UserUseCases> {
  /**
   * The five provider fields are resolved on every get(); none of the resolved objects is cached
   * here.
   */
  private final Provider<GetUser> getUserProvider;

  private final Provider<SendPasswordResetInstructions> sendPasswordResetInstructionsProvider;

  private final Provider<UpdateUser> updateUserProvider;

  private final Provider<UpdatePassword> updatePasswordProvider;

  private final Provider<SendConfirmationInstructions> sendConfirmationInstructionsProvider;

  public UserUseCases_Factory(Provider<GetUser> getUserProvider,
      Provider<SendPasswordResetInstructions> sendPasswordResetInstructionsProvider,
      Provider<UpdateUser> updateUserProvider,
      Provider<UpdatePassword> updatePasswordProvider,
      Provider<SendConfirmationInstructions> sendConfirmationInstructionsProvider) {
    this.getUserProvider = getUserProvider;
    this.sendPasswordResetInstructionsProvider = sendPasswordResetInstructionsProvider;
    this.updateUserProvider = updateUserProvider;
    this.updatePasswordProvider = updatePasswordProvider;
    this.sendConfirmationInstructionsProvider = sendConfirmationInstructionsProvider;
  }

  @Override
  public UserUseCases get() {
    // Resolution order is getUser, sendPasswordResetInstructions, updateUser, updatePassword,
    // sendConfirmationInstructions, the same order as the constructor parameters; if any provider
    // throws, the later ones are not resolved and no bundle is built.
    return newInstance(getUserProvider.get(), sendPasswordResetInstructionsProvider.get(), updateUserProvider.get(), updatePasswordProvider.get(), sendConfirmationInstructionsProvider.get());
  }

  public static UserUseCases_Factory create(Provider<GetUser> getUserProvider,
      Provider<SendPasswordResetInstructions> sendPasswordResetInstructionsProvider,
      Provider<UpdateUser> updateUserProvider,
      Provider<UpdatePassword> updatePasswordProvider,
      Provider<SendConfirmationInstructions> sendConfirmationInstructionsProvider) {
    return new UserUseCases_Factory(getUserProvider, sendPasswordResetInstructionsProvider, updateUserProvider, updatePasswordProvider, sendConfirmationInstructionsProvider);
  }

  /**
   * Argument order must match the UserUseCases constructor exactly: SendPasswordResetInstructions
   * comes second and SendConfirmationInstructions last, so swapping same-shaped arguments here
   * would not be caught by type alone.
   */
  public static UserUseCases newInstance(GetUser getUser,
      SendPasswordResetInstructions sendPasswordResetInstructions, UpdateUser updateUser,
      UpdatePassword updatePassword, SendConfirmationInstructions sendConfirmationInstructions) {
    return new UserUseCases(getUser, sendPasswordResetInstructions, updateUser, updatePassword, sendConfirmationInstructions);
  }
}
