package com.pelrafen.start

import com.pelrafen.standin.StandInServer
import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

// The start command (README "## Start"): starts the stand-in servers of stubs/server, then the app as
// Android does (App.onCreate, then the manifest's launcher activity) under Robolectric, and saves a
// phone-sized PNG of what it shows. Arguments: [login|next|intellect] [png path].
// "login" starts with no stored server (the login screen); "next"/"intellect" first stores a
// connection to that stand-in server (root/root for next, admin/admin for intellect), so the app opens its menu.
fun main(args: Array<String>) {
    val mode = args.getOrNull(0) ?: "login"
    val png = args.getOrNull(1) ?: "target/start/start.png"
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val servers = listOf("next", "intellect", "cloud").associateWith { StandInServer.start(it, 0) }
    servers.forEach { (kind, server) ->
        println("stand-in $kind server: ${server.url()}")
        System.setProperty("start.$kind", server.url())
    }
    System.setProperty("start.mode", mode)
    System.setProperty("start.png", png)
    val result = JUnitCore.runClasses(StartScreen::class.java)
    result.failures.forEach { println(it.trace) }
    servers.values.forEach { it.close() }
    if (result.wasSuccessful()) println("screenshot: $png")
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
