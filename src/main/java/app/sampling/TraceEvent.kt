/*
 * Kinds of trace event; only MethodCalled is defined.
 */
package app.sampling

public enum class TraceEvent {
  MethodCalled
}
