/*
 * Defines a rule that checks one value of type T and reports a ValidationResult.
 */
package com.norletix.go_app.validation

interface Validation<T> {
    fun apply(value: T): ValidationResult
}
