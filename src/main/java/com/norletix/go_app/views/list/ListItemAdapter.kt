/*
 * Declares an empty class named ListItemAdapter with no members or behaviour.
 */
package com.norletix.go_app.views.list

class ListItemAdapter
