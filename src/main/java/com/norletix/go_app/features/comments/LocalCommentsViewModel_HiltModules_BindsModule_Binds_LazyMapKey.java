/*
 * Names the view model class as a string for the lazy map key, and a typed field keeps that class
 * referenced.
 */
package com.norletix.go_app.features.comments;

public final class LocalCommentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.comments.LocalCommentsViewModel";

  static LocalCommentsViewModel keepFieldType;
}
