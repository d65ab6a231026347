package com.norletix.go_app.view_models.parts;

/**
 * A utility class to help refer to the lazily created entry point key associated with a dependency injection mapping.
 */
public final class PartFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Matches the Binds key string exactly; change both if PartFormViewModel moves.
     */
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.parts.PartFormViewModel";

    static PartFormViewModel keepFieldType;
}
