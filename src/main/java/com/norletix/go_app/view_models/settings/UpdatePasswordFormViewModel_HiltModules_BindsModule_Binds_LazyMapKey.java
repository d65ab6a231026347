/*
 * Holds UpdatePasswordFormViewModel's class name as a string for the lazy class map key used by
 * BindsModule.
 */
package com.norletix.go_app.view_models.settings;

public final class UpdatePasswordFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static UpdatePasswordFormViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.settings.UpdatePasswordFormViewModel";
}
