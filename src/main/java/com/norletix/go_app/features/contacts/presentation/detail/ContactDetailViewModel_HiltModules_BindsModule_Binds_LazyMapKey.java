/*
 * Gives the binds entry's lazy class key as a string name, so ContactDetailViewModel need not be
 * loaded; the field keeps the type referenced.
 */
package com.norletix.go_app.features.contacts.presentation.detail;

public final class ContactDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ContactDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.contacts.presentation.detail.ContactDetailViewModel";
}
