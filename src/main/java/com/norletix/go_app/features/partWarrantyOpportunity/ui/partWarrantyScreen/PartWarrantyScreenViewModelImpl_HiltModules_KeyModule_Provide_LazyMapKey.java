/*
 * Records the view model's class name as a string, which serves as the lazy class key for
 * KeyModule's key-set entry.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen;

public final class PartWarrantyScreenViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
  static PartWarrantyScreenViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen.PartWarrantyScreenViewModelImpl";
}
