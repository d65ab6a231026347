/*
 * Lists the three drive types; no behavior is attached.
 */
package com.norletix.go_app.features.tires.domain.model

enum class DriveType {
    FWD,
    RWD,
    AWD
}
