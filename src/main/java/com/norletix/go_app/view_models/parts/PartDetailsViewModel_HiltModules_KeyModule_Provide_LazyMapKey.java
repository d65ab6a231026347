package com.norletix.go_app.view_models.parts;

/**
 * A utility class to help refer to the lazily created entry point key associated with a dependency injection mapping.
 */
public final class PartDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Holds the same string as the Binds key; the two must change together.
     */
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.parts.PartDetailsViewModel";

    static PartDetailsViewModel keepFieldType;
}
