/*
 * Marks a route that can open its destination with comments shown.
 */
package com.norletix.go_app.router.route.interfaces

interface Commentable {
    val isComment: Boolean
}
