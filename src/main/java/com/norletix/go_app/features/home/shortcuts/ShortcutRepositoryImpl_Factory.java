package com.norletix.go_app.features.home.shortcuts;

import Ca.b_2;
import Ca.f;

/**
 * Builds a ShortcutRepositoryImpl around the ShortcutDao. Each get() makes a new repository, and
 * the DAO is looked up at that moment.
 */
public final class ShortcutRepositoryImpl_Factory implements b_2<ShortcutRepositoryImpl> {
  private final f<ShortcutDao> shortcutDaoProvider;

  public ShortcutRepositoryImpl_Factory(f<ShortcutDao> shortcutDaoProvider) {
    this.shortcutDaoProvider = shortcutDaoProvider;
  }

  @Override
  public ShortcutRepositoryImpl get() {
    return newInstance(shortcutDaoProvider.get());
  }

  public static ShortcutRepositoryImpl_Factory create(f<ShortcutDao> shortcutDaoProvider) {
    return new ShortcutRepositoryImpl_Factory(shortcutDaoProvider);
  }

  public static ShortcutRepositoryImpl newInstance(ShortcutDao shortcutDao) {
    return new ShortcutRepositoryImpl(shortcutDao);
  }
}
