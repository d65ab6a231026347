/*
 * Exposes the numeric id of the item a route points to.
 */
package com.norletix.go_app.router.route.interfaces

interface UsesItemId {
    val itemId: Int
}
