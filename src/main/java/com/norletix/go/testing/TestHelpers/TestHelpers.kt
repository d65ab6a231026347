/*
 * UI Automator extensions for tests. They wait for a selector to appear or disappear and then
 * click, tap or drag the object they find. A wait that times out becomes an AssertionError, so the
 * test fails.
 */
package com.norletix.go.testing.TestHelpers

import androidx.test.uiautomator.BySelector
import androidx.test.uiautomator.UiDevice
import androidx.test.uiautomator.UiObject2
import androidx.test.uiautomator.Until

fun UiObject2.dragTo(target: UiObject2, steps: Int = 100) {
    // The source is clicked first and then dragged to the target's visible centre over the given
    // number of steps.
    click()
    val targetPoint = target.visibleCenter
    drag(targetPoint, steps)
}

fun UiDevice.waitAndClickObject(selector: BySelector, timeout: Long = 10_000L) {
    waitAndFindObject(selector, timeout).click()
}

fun UiDevice.waitAndFindObject(selector: BySelector, timeout: Long = 10_000L): UiObject2 {
    if (wait(Until.hasObject(selector), timeout)) {
        // findObject can still return null after the wait succeeds if the object has gone in
        // between, and that case falls through to the AssertionError.
        this.findObject(selector)?.let { return it }
    }
    throw AssertionError("Element not found in ${timeout}ms (selector=$selector)")
}

fun UiObject2.waitAndTap(timeout: Long = 10_000L) {
    val end = System.currentTimeMillis() + timeout
    while (System.currentTimeMillis() < end) {
        // Checks every 250 ms until the object is enabled, so the default 10 000 ms allows about
        // 40 checks.
        if (isEnabled) {
            click()
            return
        }
        Thread.sleep(250)
    }
    throw AssertionError("Element not found or not displayed within ${timeout}ms")
}

fun UiDevice.waitUntilGone(selector: BySelector, timeout: Long = 3_000L) {
    if (!wait(Until.gone(selector), timeout)) {
        throw AssertionError("Element still visible after ${timeout}ms (selector=$selector)")
    }
}
