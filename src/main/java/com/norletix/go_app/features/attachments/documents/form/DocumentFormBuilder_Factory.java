/*
 * Hands out DocumentFormBuilder objects that need no dependencies. Every get() call invokes the
 * no-argument constructor, and create() returns one shared factory.
 */
package com.norletix.go_app.features.attachments.documents.form;

import dagger.internal.Factory;


public final class DocumentFormBuilder_Factory implements Factory<DocumentFormBuilder> {
  @Override
  public DocumentFormBuilder get() {
    return newInstance();
  }

  public static DocumentFormBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentFormBuilder newInstance() {
    return new DocumentFormBuilder();
  }

  /**
   * The holder defers creating the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final DocumentFormBuilder_Factory INSTANCE = new DocumentFormBuilder_Factory();
  }
}
