/*
 * Two permission capabilities, each carrying its lowercase string form in value.
 */
package com.norletix.go.common.model

enum class PermissionCapabilities(val value: String) {
    READ("read"),
    WRITE("write");
}
