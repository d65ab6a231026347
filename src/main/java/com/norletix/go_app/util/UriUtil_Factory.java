package com.norletix.go_app.util;

import Ca.b_2;
import Ca.f;

import android.content.Context;

/**
 * Supplies a UriUtil built around a Context. The Context is fetched on each get() and is not
 * stored by the factory.
 */
public final class UriUtil_Factory implements b_2<UriUtil> {
  private final f<Context> contextProvider;

  public UriUtil_Factory(f<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UriUtil get() {
    return newInstance(contextProvider.get());
  }

  public static UriUtil_Factory create(f<Context> contextProvider) {
    return new UriUtil_Factory(contextProvider);
  }

  public static UriUtil newInstance(Context context) {
    return new UriUtil(context);
  }
}
