package app.analytics

/**
 * What one start condition of session replay decides: go on to the next condition (EVALUATE),
 * start now (PROPAGATE_START), stop (PROPAGATE_STOP), or give up without changing the state (BREAK).
 */
enum class StartDecision {
    EVALUATE,
    PROPAGATE_START,
    PROPAGATE_STOP,
    BREAK,
}
