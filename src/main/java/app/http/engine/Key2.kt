/*
 * Typed marker interface, used as capability keys by engines.
 */
package app.http.engine

public interface Key2<T>
