package com.norletix.go_app.view_models.parts;

/**
 * A utility class to help refer to the lazily created entry point key associated with a dependency injection mapping.
 */
public final class PartFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Keep this equal to PartFormViewModel's fully qualified name if the class is renamed.
     */
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.parts.PartFormViewModel";

    static PartFormViewModel keepFieldType;
}
