package com.norletix.go_app.testing

import java.lang.reflect.Proxy

/**
 * A stand-in for an interface at the edge of the code under test: each call is answered by [answer] with the method's name
 * and arguments (a suspend method gets its Continuation last and may simply return its result); by default any call fails.
 */
inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any? = { name, _ -> error("unexpected call: $name") }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args ?: emptyArray()) } as T
