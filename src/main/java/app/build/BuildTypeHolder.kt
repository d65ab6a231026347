/*
 * Process-wide mutable build type, starting as PRODUCTION until something reassigns it.
 */
package app.build

object BuildTypeHolder {
    var currentBuildType: BuildType = BuildType.PRODUCTION
}
