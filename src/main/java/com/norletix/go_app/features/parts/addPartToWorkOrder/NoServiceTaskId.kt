/*
 * Defines a failure type whose message is fixed, with no cause.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

class NoServiceTaskId : Throwable("No Service Task ID found")
