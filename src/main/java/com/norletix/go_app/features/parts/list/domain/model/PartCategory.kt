/*
 * Immutable part category value; equality and hashing cover id, name and description.
 */
package com.norletix.go_app.features.parts.list.domain.model

data class PartCategory (val id: Int, val name: String, val description: String)
