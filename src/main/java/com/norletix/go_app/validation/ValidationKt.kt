/*
 * Applies every validation to one input, returning results in argument order.
 */
package com.norletix.go_app.validation

fun <T> applyValidations(input: T, vararg validations: Validation<T>) =
    validations.map { it.apply(input) }
