package com.norletix.go_app.models.vmrs

/**
 * An item with a code and a name; VmrsAssembly and VmrsComponent implement it.
 */
interface CategorizationItem {
    val code: String
    val name: String
}
