/*
 * String codes for weight, distance and speed units, kept as compile-time constants.
 */
package com.norletix.go.common.model

object Units {
    const val LB = "lb"
    const val KG = "kg"
    const val KM = "km"
    const val MI = "mi"
    const val KMH = "kmh"
    const val MPH = "mph"
}
