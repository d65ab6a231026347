package com.norletix.go_app.view_models.universal_search;

/**
 * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
 * com.norletix.go_app.view_models.universal_search.UniversalSearchViewModel} for the ViewModel
 *
 * @see com.norletix.go_app.view_models.universal_search.UniversalSearchViewModel
 */
public final class UniversalSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
   * com.norletix.go_app.view_models.universal_search.UniversalSearchViewModel} for the ViewModel
   *
   * @see com.norletix.go_app.view_models.universal_search.UniversalSearchViewModel
   */
  static UniversalSearchViewModel keepFieldType;

  /**
   * This is kept identical to the BindsModule key text and to the fully qualified class name. A
   * rename or package move leaves this literal stale.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.universal_search.UniversalSearchViewModel";
}
