/*
 * Carries a group's id and name, either of which may be null.
 */
package com.norletix.go_app.features.contacts

data class GroupUpdated(val id: Int?, val name: String?)
