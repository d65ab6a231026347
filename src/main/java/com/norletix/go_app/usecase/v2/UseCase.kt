package com.norletix.go_app.usecase.v2

/**
 * A use case that takes its input as one Params object (each use case declares its own Params
 * class) and suspends until it has the result.
 */
interface UseCase<out T> {
    interface Params

    suspend operator fun invoke(params: Params): T
}
