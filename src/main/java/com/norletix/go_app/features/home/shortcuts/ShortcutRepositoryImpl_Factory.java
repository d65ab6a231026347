/*
 * Creates a ShortcutRepositoryImpl around a ShortcutDao, fetching the DAO from its provider on
 * each get() and calling the constructor with it; newInstance() takes a DAO directly for callers
 * that already hold one.
 */
package com.norletix.go_app.features.home.shortcuts;

import dagger.internal.Factory;
import dagger.internal.Provider;


public final class ShortcutRepositoryImpl_Factory implements Factory<ShortcutRepositoryImpl> {
  private final Provider<ShortcutDao> shortcutDaoProvider;

  public ShortcutRepositoryImpl_Factory(Provider<ShortcutDao> shortcutDaoProvider) {
    this.shortcutDaoProvider = shortcutDaoProvider;
  }

  @Override
  public ShortcutRepositoryImpl get() {
    return newInstance(shortcutDaoProvider.get());
  }

  public static ShortcutRepositoryImpl_Factory create(Provider<ShortcutDao> shortcutDaoProvider) {
    return new ShortcutRepositoryImpl_Factory(shortcutDaoProvider);
  }

  public static ShortcutRepositoryImpl newInstance(ShortcutDao shortcutDao) {
    return new ShortcutRepositoryImpl(shortcutDao);
  }
}
