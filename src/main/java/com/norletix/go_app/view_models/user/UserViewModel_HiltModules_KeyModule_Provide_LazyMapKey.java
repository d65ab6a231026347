package com.norletix.go_app.view_models.user;

/**
 * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
 * com.norletix.go_app.view_models.user.UserViewModel} for the ViewModel
 *
 * @see com.norletix.go_app.view_models.user.UserViewModel
 */
public final class UserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
   * com.norletix.go_app.view_models.user.UserViewModel} for the ViewModel
   *
   * @see com.norletix.go_app.view_models.user.UserViewModel
   */
  static UserViewModel keepFieldType;

  /**
   * This matches the BindsModule key string. Both follow UserViewModel's package and name, so they
   * must change together.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.user.UserViewModel";
}
