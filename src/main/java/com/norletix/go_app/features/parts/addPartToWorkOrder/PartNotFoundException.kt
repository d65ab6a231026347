/*
 * Defines a fixed-message Throwable, so every instance reports identical text.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

class PartNotFoundException : Throwable("Part not found")
