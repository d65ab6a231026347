/*
 * Selects the star look: View uses yellow and gray, Edit uses green.
 */
package com.norletix.go_app.models

enum class StarEditMode { View, Edit }
