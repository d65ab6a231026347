package com.norletix.go_app.view_models.notification;

/**
 * A utility class to help refer to the lazily created entry point key associated with a dependency injection mapping.
 */
public final class NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Must stay equal to NotificationsViewModel's fully qualified name if the class is renamed or
     * moved.
     */
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.notification.NotificationsViewModel";

    static NotificationsViewModel keepFieldType;
}
