/*
 * Closed set of form validation failures as singleton objects, so a when over them can be
 * exhaustive.
 */
package com.norletix.go_app.globals

sealed class FormValidationError {
    data object UsersToNotifyEmpty : FormValidationError()
    data object RequireSystemGroup : FormValidationError()
    data object RequireReasonForRepair : FormValidationError()
    data object PartLineItemLocationsMissing : FormValidationError()
}
