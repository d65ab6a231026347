/*
 * Keeps RemotePhotoListViewModel's fully qualified name in lazyClassKeyName, assigned once by the
 * static initializer on class initialization.
 */
package com.norletix.go_app.view_models.attachments.photos.remote;

public final class RemotePhotoListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static {
    lazyClassKeyName = "com.norletix.go_app.view_models.attachments.photos.remote.RemotePhotoListViewModel";
  }

  static RemotePhotoListViewModel keepFieldType;

  public static String lazyClassKeyName;
}
