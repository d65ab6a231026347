package com.norletix.go_app.view_models.parts;

/**
 * A utility class to help refer to the lazily created entry point key associated with a dependency injection mapping.
 */
public final class PartViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Identical to the Binds key string; keep the two in step.
     */
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.parts.PartViewModel";

    static PartViewModel keepFieldType;
}
