package com.norletix.go_app.view_models.parts;

/**
 * A utility class to help refer to the lazily created entry point key associated with a dependency injection mapping.
 */
public final class PartDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Keep this equal to PartDetailsViewModel's fully qualified name if the class is moved.
     */
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.parts.PartDetailsViewModel";

    static PartDetailsViewModel keepFieldType;
}
