/*
 * Request body holding one flag for installing missing tires.
 */
package com.norletix.go_app.api.request

data class CreateMissingTiresRequest(
    val installMissingTires: Boolean
)
