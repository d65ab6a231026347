package com.norletix.go_app.launcher

import org.junit.runner.JUnitCore
import org.junit.runner.Request
import java.io.File
import java.lang.management.ManagementFactory
import kotlin.system.exitProcess

/**
 * Starts the app as a device would, with Robolectric as the host (README, "Start the app"):
 *  1. the backend stand-in (stubs/server/ApiServer.java) on 127.0.0.1;
 *  2. the application from the manifest, pointed at that server through its own custom API URL setting, and the
 *     manifest's launcher activity; it prints which activity and screen show and saves target/launcher/start.png;
 *  3. with --user and --password, it signs in on the app's own sign-in form (start-signed-in.png), then starts the
 *     app again in a new process with the app's data kept, as a device restarts it (second.png: still signed in).
 * Arguments: [--user U --password P] [--port N (a server already running there, or the port to start one on)]
 * [--fresh (forget the app's data from earlier runs; always so when this launcher starts the server)]
 * [--no-second-start] [--out DIR].
 */
object StartLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        val opts = parse(args.filter { it.isNotBlank() && !it.startsWith("\${") })
        val out = File(opts["out"] ?: "target/launcher").absoluteFile
        val data = File(out, "app-data")
        out.mkdirs()

        val server = ApiServerProcess.start(port = opts["port"]?.toInt() ?: 0)
        println("[launcher] API server ${server.url}")
        // The app's data from an earlier run is kept only for a server that kept running: a new server knows
        // none of the sessions that data holds.
        if ("fresh" in opts || server.startedHere) {
            data.deleteRecursively()
            File(out, "device-keystore").deleteRecursively()
        }
        var ok: Boolean
        try {
            ok = runStart(opts["name"] ?: "start", server.url, opts["user"], opts["password"], out, data)
            if (ok && opts["user"] != null && "no-second-start" !in opts) {
                ok = secondStart(server.port, out)
            }
        } finally {
            server.close()
        }
        exitProcess(if (ok) 0 else 1)
    }

    /** One start of the app in this JVM: StartRun under Robolectric. */
    private fun runStart(name: String, apiUrl: String, user: String?, password: String?, out: File, data: File): Boolean {
        System.setProperty("launcher.name", name)
        System.setProperty("launcher.apiUrl", apiUrl)
        System.setProperty("launcher.out", out.path)
        System.setProperty("launcher.data", data.path)
        if (user != null) System.setProperty("launcher.user", user) else System.clearProperty("launcher.user")
        if (password != null) System.setProperty("launcher.password", password) else System.clearProperty("launcher.password")
        val result = JUnitCore().run(Request.method(StartRun::class.java, "start"))
        result.failures.forEach {
            println("[launcher] the start failed: ${it.message}")
            println(it.trace)
        }
        return result.wasSuccessful()
    }

    /** The app started again in a new process (same class path and JVM settings), the server still running. */
    private fun secondStart(port: Int, out: File): Boolean {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val jvmArgs = ManagementFactory.getRuntimeMXBean().inputArguments.filter { !it.startsWith("-agentlib") }
        val command = listOf(java) + jvmArgs + listOf("-cp", System.getProperty("java.class.path"), StartLauncher::class.java.name,
            "--port", port.toString(), "--name", "second", "--out", out.path, "--no-second-start")
        println("[launcher] starting the app again in a new process")
        return ProcessBuilder(command).inheritIO().start().waitFor() == 0
    }

    private fun parse(args: List<String>): Map<String, String> {
        val opts = mutableMapOf<String, String>()
        var i = 0
        while (i < args.size) {
            val key = args[i].removePrefix("--")
            if (key in setOf("fresh", "no-second-start")) opts[key] = "" else opts[key] = args.getOrElse(++i) { "" }
            i++
        }
        return opts
    }
}
