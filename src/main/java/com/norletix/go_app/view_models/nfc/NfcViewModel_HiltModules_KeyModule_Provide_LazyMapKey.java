package com.norletix.go_app.view_models.nfc;

/**
 * A utility class to help refer to the lazily created entry point key associated with a dependency injection mapping.
 */
public final class NfcViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.nfc.NfcViewModel";

    static NfcViewModel keepFieldType;
}
