package com.norletix.go_app.view_models.universal_search;

/**
 * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
 * com.norletix.go_app.view_models.universal_search.UniversalSearchViewModel} for the ViewModel
 *
 * @see com.norletix.go_app.view_models.universal_search.UniversalSearchViewModel
 */
public final class UniversalSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
   * com.norletix.go_app.view_models.universal_search.UniversalSearchViewModel} for the ViewModel
   *
   * @see com.norletix.go_app.view_models.universal_search.UniversalSearchViewModel
   */
  static UniversalSearchViewModel keepFieldType;

  /**
   * This must spell UniversalSearchViewModel's fully qualified name exactly. Renaming the class or
   * moving its package leaves this literal stale, so it has to be edited by hand.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.universal_search.UniversalSearchViewModel";
}
