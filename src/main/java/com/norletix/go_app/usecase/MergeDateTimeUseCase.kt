/*
 * Combines a date and an optional time into one result value.
 */
package com.norletix.go_app.usecase

interface MergeDateTimeUseCase<D, T, R> {
    operator fun invoke(date: D, time: T?): R
}
