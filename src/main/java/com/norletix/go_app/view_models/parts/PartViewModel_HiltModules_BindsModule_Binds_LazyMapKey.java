package com.norletix.go_app.view_models.parts;

/**
 * A utility class to help refer to the lazily created entry point key associated with a dependency injection mapping.
 */
public final class PartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Keep this equal to PartViewModel's fully qualified name if the class moves.
     */
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.parts.PartViewModel";

    static PartViewModel keepFieldType;
}
