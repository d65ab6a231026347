/*
 * Outcome of a validation: the single Pass object, or a Fail carrying a Failure.
 */
package com.norletix.go_app.validation

sealed class ValidationResult {
    data object Pass : ValidationResult()
    class Fail(val failure: Failure) : ValidationResult()
}
