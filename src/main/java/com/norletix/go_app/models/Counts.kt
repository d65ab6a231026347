/*
 * Exposes four nullable counts named mine, assigned, watching and unassigned.
 */
package com.norletix.go_app.models

interface Counts {
    val mine: Int?
    val assigned: Int?
    val watching: Int?
    val unassigned: Int?
}
