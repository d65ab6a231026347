/*
 * Hands out new ImageUtil objects, which take no dependencies, through one shared factory
 * instance.
 */
package com.norletix.go_app.util;

import dagger.internal.Factory;

public final class ImageUtil_Factory implements Factory<ImageUtil> {
  @Override
  public ImageUtil get() {
    return newInstance();
  }

  public static ImageUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageUtil newInstance() {
    return new ImageUtil();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final ImageUtil_Factory INSTANCE = new ImageUtil_Factory();
  }
}
