/*
 * Supplies LoginNavViewModel instances, which take no constructor arguments. Both get and
 * newInstance build a fresh view model on every call, while create returns one shared factory.
 */
package com.norletix.go_app.features.login;

import dagger.internal.Factory;

public final class LoginNavViewModel_Factory implements Factory<LoginNavViewModel> {
  @Override
  public LoginNavViewModel get() {
    return newInstance();
  }

  public static LoginNavViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginNavViewModel newInstance() {
    return new LoginNavViewModel();
  }

  /**
   * The JVM initializes this holder class on its first use, so the shared factory is created
   * lazily and only once, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final LoginNavViewModel_Factory INSTANCE = new LoginNavViewModel_Factory();
  }
}
