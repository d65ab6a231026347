package com.norletix.go_app.features.login;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    // Keeps the view model type referenced for the lazy class key.
    static LoginViewModel keptViewModel;

    /**
     * LoginViewModel's full class name as text; renaming the class won't update it.
     */
    public static String lazyClassKeyName = "com.norletix.go_app.features.login.LoginViewModel";
}
