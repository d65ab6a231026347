package com.norletix.go_app.views

/**
 * A screen state that can be loading.
 */
interface Loadable {
    val isLoading: Boolean
}
