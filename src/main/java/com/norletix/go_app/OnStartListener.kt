/*
 * Single-method callback that hands a BaseFragment to whoever implements it.
 */
package com.norletix.go_app

interface OnStartListener {
    fun onStart(fragment: BaseFragment)
}
