package unnamed

import okhttp3.Interceptor

/**
 * The HTTP logging interceptor as the clients install it (HttpLogger.create).
 */
class LoggingInterceptorWrapper(private val interceptor: Interceptor) : Interceptor by interceptor
