package com.norletix.go.core.domain;

public final class R {

    private R() {
    } // Prevent instantiation
}
