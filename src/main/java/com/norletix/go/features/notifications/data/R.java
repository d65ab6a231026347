package com.norletix.go.features.notifications.data;

public final class R {

    private R() {
    } // Prevent instantiation
}
