// Host stand-in for what Android gives at the start and Robolectric leaves out: a service that answers bindService.
package com.pelrafen.start

/**
 * Robolectric connects a bindService caller to a null binder. Firebase Sessions (which Crashlytics brings)
 * binds its lifecycle service at the start and sends it a message on each activity start and stop; with the
 * null binder that throws on Firebase's background thread, and the crash screen's handler would end the
 * process. On a device the service answers, so those failures are only logged here; any other uncaught
 * exception still goes to the app's handler. Call before the activity starts.
 */
fun guardHostThreads() {
    val app = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, error ->
        if (error.stackTrace.any { it.className.startsWith("com.google.firebase.sessions.") }) {
            System.err.println("host: Firebase Sessions has no bound service here: $error")
        } else {
            app?.uncaughtException(thread, error)
        }
    }
}
