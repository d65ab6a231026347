package com.norletix.go_app.view_models.notification;

/**
 * A utility class to help refer to the lazily created entry point key associated with a dependency injection mapping.
 */
public final class NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Holds the same string as the Binds key; change both together if the class moves.
     */
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.notification.NotificationsViewModel";

    static NotificationsViewModel keepFieldType;
}
