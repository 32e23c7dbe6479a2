/*
 * Suspends to fetch the measurement API status from the holder's manager.
 */
package unnamed

suspend fun MeasurementStatusLambda(it: MeasurementHolder): Int = it.measurementManager.getMeasurementApiStatus()
