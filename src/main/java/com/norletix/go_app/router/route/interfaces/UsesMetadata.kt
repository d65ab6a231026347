/*
 * Exposes extra string key-value data attached to a route.
 */
package com.norletix.go_app.router.route.interfaces

interface UsesMetadata {
    val metadata: Map<String, String>
}
