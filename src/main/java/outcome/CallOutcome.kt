package outcome

/**
 * How an instrumented call ended: it did its work, was skipped because instrumentation is off, or
 * failed and was handed to the error reporter.
 */
sealed interface CallOutcome

object Completed : CallOutcome

object Skipped : CallOutcome

object Failed : CallOutcome
