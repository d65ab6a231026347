/*
 * Names the remote-config key that holds the root-related package list.
 */
package com.norletix.go_app.usecase

internal const val ROOT_RELATED_PACKAGES: String = "root_related_packages"
