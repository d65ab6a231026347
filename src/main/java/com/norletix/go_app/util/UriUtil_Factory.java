/*
 * Produces UriUtil objects, each given the Context that the stored Provider returns when get is
 * called; newInstance runs the constructor, so every get yields a new UriUtil.
 */
package com.norletix.go_app.util;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class UriUtil_Factory implements Factory<UriUtil> {
  private final Provider<Context> contextProvider;

  public UriUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UriUtil get() {
    return newInstance(contextProvider.get());
  }

  public static UriUtil_Factory create(Provider<Context> contextProvider) {
    return new UriUtil_Factory(contextProvider);
  }

  public static UriUtil newInstance(Context context) {
    return new UriUtil(context);
  }
}
