/*
 * Defines an error that extends Throwable directly, not Exception.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

class PartLocationNotFoundException : Throwable("Part Location not found")
