/*
 * Lets an adapter receive bound data, possibly null, through setData.
 */
package com.norletix.go_app.binding

interface Bindable<T> {
  fun setData(data: T?)
}
