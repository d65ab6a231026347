package com.norletix.go_app.launcher

import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

/**
 * The app's backend stand-in (stubs/server/ApiServer.java) on this machine: started the way the README starts it,
 * `java stubs/server/ApiServer.java` with its port setting, in a child process of this JVM, on a free port of
 * 127.0.0.1 unless a port is given. A server already answering on the given port is used as it is.
 */
class ApiServerProcess private constructor(val port: Int, private val process: Process?) : AutoCloseable {
    /** The address the app is pointed at (its custom API URL setting). */
    val url: String get() = "http://127.0.0.1:$port/"

    /** False when a server was already answering on the port. */
    val startedHere: Boolean get() = process != null

    /**
     * Posts [json] to [path] as [login] (the seed user unless given; signed in through the password grant, as the app
     * signs in), in the account of [accountToken] if given (else the user's first), and answers the server's reply: a
     * record a test needs before the app lists it.
     */
    fun post(path: String, json: String, login: String = "demo", password: String = "$login-password", accountToken: String? = null): String =
        request(path, json, token(login, password), accountToken)

    /** Reads [path] as [post] would post to it: what the stand-in stored from the app's requests. */
    fun get(path: String, login: String = "demo", password: String = "$login-password", accountToken: String? = null): String =
        request(path, null, token(login, password), accountToken)

    private fun token(login: String, password: String): String {
        val grant = request("oauth/token", """{"grant_type":"password","login":"$login","password":"$password"}""", null, null)
        return Regex("\"access_token\"\\s*:\\s*\"([^\"]+)\"").find(grant)!!.groupValues[1]
    }

    private fun request(path: String, json: String?, token: String?, accountToken: String?): String {
        val c = URL(url + path).openConnection() as HttpURLConnection
        c.requestMethod = if (json == null) "GET" else "POST"
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        accountToken?.let { c.setRequestProperty("Account-Token", it) }
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return try {
            check(c.responseCode in 200..299) { "${c.requestMethod} $path: ${c.responseCode}" }
            c.inputStream.bufferedReader().readText()
        } finally {
            c.disconnect()
        }
    }

    override fun close() {
        process?.run {
            destroy()
            waitFor()
        }
    }

    companion object {
        /** Starts the server from [repoRoot] (where stubs/server lies), on [seed] if given (its seed setting), and waits until it answers GET /. */
        fun start(port: Int = 0, repoRoot: File = File("."), seed: File? = null): ApiServerProcess {
            if (port > 0 && answers(port)) return ApiServerProcess(port, null)
            val chosen = if (port > 0) port else ServerSocket(0).use { it.localPort }
            val java = File(System.getProperty("java.home"), "bin/java").path
            val source = File(repoRoot, "stubs/server/ApiServer.java")
            check(source.isFile) { "No ${source.path}: run from the repository root" }
            val log = File(repoRoot, "target/launcher/api-server.log").apply { parentFile.mkdirs() }
            val process = ProcessBuilder(listOfNotNull(java, "-Dport=$chosen", seed?.let { "-Dseed=${it.path}" }, source.path))
                .directory(repoRoot)
                .redirectErrorStream(true)
                .redirectOutput(log)
                .start()
            val server = ApiServerProcess(chosen, process)
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            val deadline = System.currentTimeMillis() + 60_000
            while (!answers(chosen)) {
                if (!process.isAlive) error("The API server stopped: see ${log.path}\n${log.readText()}")
                if (System.currentTimeMillis() > deadline) {
                    server.close()
                    error("The API server did not answer on port $chosen: see ${log.path}")
                }
                Thread.sleep(100)
            }
            return server
        }

        private fun answers(port: Int): Boolean = try {
            val c = URL("http://127.0.0.1:$port/").openConnection() as HttpURLConnection
            c.connectTimeout = 500
            c.readTimeout = 2000
            try {
                c.responseCode == 200
            } finally {
                c.disconnect()
            }
        } catch (e: Exception) {
            false
        }
    }
}
