package com.norletix.go_app.features.login.customurl;

public final class CustomUrlViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    // Keeps the view model type referenced for the lazy class key.
    static CustomUrlViewModel keptViewModel;

    /**
     * CustomUrlViewModel's full class name as text; renaming the class won't update it.
     */
    public static String lazyClassKeyName = "com.norletix.go_app.features.login.customurl.CustomUrlViewModel";
}
