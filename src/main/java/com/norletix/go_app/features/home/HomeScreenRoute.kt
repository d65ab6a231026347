package com.norletix.go_app.features.home

import kotlinx.serialization.Serializable

/**
 * The start destination of the home fragment's Compose NavHost: the home dashboard itself. It has
 * no arguments, so one object serves every visit.
 */
@Serializable
data object HomeScreenRoute
