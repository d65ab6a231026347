/*
 * Supplies the binds entry's lazy class key as a string name of ContactFormViewModel; the field
 * keeps the type referenced.
 */
package com.norletix.go_app.features.contacts.presentation.form;

public final class ContactFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ContactFormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.contacts.presentation.form.ContactFormViewModel";
}
