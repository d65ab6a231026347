/*
 * A single-method callback, usable as a lambda, that reports whether an operation succeeded.
 */
package app.sampling

public fun interface ResultCallback {
  public fun onResult(isSuccessful: Boolean)
}
