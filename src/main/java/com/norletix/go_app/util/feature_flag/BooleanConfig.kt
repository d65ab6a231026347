/*
 * Shape of an on/off setting that can be read and written, plus whether it counts as remote.
 */
package com.norletix.go_app.util.feature_flag

interface BooleanConfig {
    var enabled: Boolean
    val isRemote: Boolean
}
