/*
 * Empty marker interface: it declares no members, so implementing it adds only a type.
 */
package com.norletix.go_app.views.list.form

interface ListData
