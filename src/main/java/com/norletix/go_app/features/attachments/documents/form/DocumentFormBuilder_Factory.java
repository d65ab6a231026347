package com.norletix.go_app.features.attachments.documents.form;

import Ca.b_2;

public final class DocumentFormBuilder_Factory implements b_2<DocumentFormBuilder> {
  @Override
  public DocumentFormBuilder get() {
    return newInstance();
  }

  /**
   * Every create() returns the same factory, but get() still builds a new DocumentFormBuilder.
   */
  public static DocumentFormBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentFormBuilder newInstance() {
    return new DocumentFormBuilder();
  }

  /**
   * INSTANCE is created only when create() first touches this holder.
   */
  private static final class InstanceHolder {
    static final DocumentFormBuilder_Factory INSTANCE = new DocumentFormBuilder_Factory();
  }
}
