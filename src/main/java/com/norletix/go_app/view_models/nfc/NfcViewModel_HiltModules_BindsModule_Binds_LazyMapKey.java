package com.norletix.go_app.view_models.nfc;

/**
 * A utility class to help refer to the lazily created entry point key associated with a dependency injection mapping.
 */
public final class NfcViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Keep this equal to NfcViewModel's fully qualified name if the class moves.
     */
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.nfc.NfcViewModel";

    /**
     * Not assigned here; its declared type references NfcViewModel.
     */
    static NfcViewModel keepFieldType;
}
