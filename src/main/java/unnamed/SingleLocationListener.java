/*
 * Delivers at most one location to a consumer and then stops listening. A provider being disabled
 * delivers null instead. Delivery runs on the given executor, while a pending timeout task, if
 * set, is removed from a handler on the main looper.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class SingleLocationListener implements LocationListener {

	public final LocationManager locationManager;
	public final Executor executor;
	public final Handler handler;
	/**
	 * Set once, under the lock, by the first call to onLocationChanged, and it blocks every later
	 * delivery.
	 */
	public boolean delivered;
	public Consumer consumer;
	/**
	 * Set from outside this class. Once delivery happens it is removed from the handler and
	 * cleared.
	 */
	public TimeoutRunnable timeoutTask;



	public SingleLocationListener(
		LocationManager locationManager,
		Executor executor,
		Consumer consumer
	) {
		this.locationManager = locationManager;
		this.executor = executor;
		this.handler = new Handler(Looper.getMainLooper());
		this.consumer = consumer;
	}


	@Override
	public final void onLocationChanged(Location location) {
		// Only the first result is delivered; later calls are ignored.
		synchronized(this){
			// The check and the set happen together under the lock, so of two calls at the same
			// time exactly one goes on.
			if (this.delivered) return;
			this.delivered = true;
		}
		// The consumer is read before it is cleared and handed, with the location, to the task run
		// on the executor.
		Consumer target = this.consumer;
		this.executor
			.execute(
				new ConsumeLocationTask(target, location, 1)
			);
		this.consumer = null;
		// Removing updates stops further callbacks to this listener, and the delivered flag covers
		// any that are already on their way.
		this.locationManager.removeUpdates(this);
		TimeoutRunnable timeout = this.timeoutTask;
		if (timeout != null) {
			// Cancels the pending timeout so it cannot also fire after a location has been
			// delivered.
			this.handler.removeCallbacks(timeout);
			this.timeoutTask = null;
		}
	}


	@Override
	public final void onProviderDisabled(String provider) {
		 // Passing null ends the request through the same single-delivery path, so the consumer
		 // receives null.
		 this.onLocationChanged((Location) null);
	}


	@Override
	public final void onProviderEnabled(String provider){}
	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras){}
}
