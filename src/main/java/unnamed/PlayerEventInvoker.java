/*
 * Carries one analytics callback and its arguments so that a ListenerSet can replay it on each
 * AnalyticsListener, with kind choosing which callback runs.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlayerEventInvoker implements ListenerSet.Event {

	public final AnalyticsListener.EventTime eventTime;
	public final int value;
	public final boolean flag;
	public final int kind;

	/**
	 * This constructor takes the flag before the value, the reverse of the three-argument
	 * constructor.
	 */
	public PlayerEventInvoker(
		AnalyticsListener.EventTime eventTime,
		boolean flag,
		int value,
		int kind) {
		this.kind = kind;
		this.eventTime = eventTime;
		this.flag = flag;
		this.value = value;
	}

	/**
	 * Fixes kind at 1, so instances built this way always report a device volume change.
	 */
	public PlayerEventInvoker(AnalyticsListener.EventTime eventTime, int value, boolean flag) {
		this.kind = 1;
		this.eventTime = eventTime;
		this.value = value;
		this.flag = flag;
	}


	@Override
	public final void invoke(Object target) {
		// Kind 0 calls onPlayerStateChanged with the flag before the value. Kind 1 calls
		// onDeviceVolumeChanged with the value before the flag. Any other kind calls
		// onPlayWhenReadyChanged.
		switch (kind) {
			case 0:
				AnalyticsListener stateListener = (AnalyticsListener) target;
				stateListener.onPlayerStateChanged(eventTime, flag, value);
				break;
			case 1:
				AnalyticsListener volumeListener = (AnalyticsListener) target;
				volumeListener.onDeviceVolumeChanged(eventTime, value, flag);
				break;
			default:
				AnalyticsListener playWhenReadyListener = (AnalyticsListener) target;
				playWhenReadyListener.onPlayWhenReadyChanged(eventTime, flag, value);
		}
	}
}
