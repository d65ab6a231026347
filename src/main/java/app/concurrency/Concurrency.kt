/*
 * Factory helpers that return copy-on-write lists typed as read-only List, plus the calling
 * thread's id.
 */
package app.concurrency

import java.util.concurrent.CopyOnWriteArrayList
import app.listeners.Listener

fun <T> newCopyOnWriteList(): List<T> = CopyOnWriteArrayList()

fun newListenerList(): List<Listener<*>> = CopyOnWriteArrayList()

fun currentThreadId(): Long = Thread.currentThread().id
