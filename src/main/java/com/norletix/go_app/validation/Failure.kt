package com.norletix.go_app.validation

/**
 * Why a value failed a Validation: a code the rule chooses and a message for the user. Each rule
 * (rules/) subclasses it.
 */
abstract class Failure(val code: Int, val message: String)
