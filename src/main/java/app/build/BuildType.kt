/*
 * Two build variants, debuggable and production, recorded by BuildTypeHolder.
 */
package app.build

enum class BuildType {
    DEBUGGABLE,
    PRODUCTION,
}
