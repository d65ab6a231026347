/*
 * Forwards each Int connection status it receives to the activity's onAndroidAutoConnectionUpdate.
 */
package com.norletix.go_app.features.tab

private class AndroidAutoConnectionListener(
    private val activity: TabActivity,
) : (Int) -> Unit {
    override fun invoke(status: Int) = activity.onAndroidAutoConnectionUpdate(status)
}
