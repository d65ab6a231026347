package com.norletix.go_app.view_models.user;

/**
 * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
 * com.norletix.go_app.view_models.user.UserViewModel} for the ViewModel
 *
 * @see com.norletix.go_app.view_models.user.UserViewModel
 */
public final class UserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
   * com.norletix.go_app.view_models.user.UserViewModel} for the ViewModel
   *
   * @see com.norletix.go_app.view_models.user.UserViewModel
   */
  static UserViewModel keepFieldType;

  /**
   * This must spell UserViewModel's fully qualified name exactly. Renaming or moving that class
   * leaves this literal stale.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.user.UserViewModel";
}
