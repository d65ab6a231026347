/*
 * Defines a Throwable subclass carrying a fixed work order message.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

class NoWorkOrderId : Throwable("No Work Order ID found")
