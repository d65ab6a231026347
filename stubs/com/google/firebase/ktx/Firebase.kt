// Stand-in for Firebase's older Kotlin entry point (com.google.firebase.ktx.Firebase), which Maven
// Central does not serve.
package com.google.firebase.ktx

object Firebase
