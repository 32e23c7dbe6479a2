/*
 * Chooses, by kind, which interval and which threshold test of an EventCountCircuitBreaker apply
 * to a pair of CircuitSample readings.
 */
package unnamed;

import org.apache.commons.lang3.concurrent.EventCountCircuitBreaker;

public final class CircuitBreakerStrategy {
	// 0 selects the opening checks, any other value the closing checks
	public final int kind;

	public CircuitBreakerStrategy(int kind) {
		this.kind = kind;
	}

	public final long interval(EventCountCircuitBreaker breaker) {
		long temp;
		switch (kind) {
			case 0:
				temp = breaker.getOpeningInterval();
				break;
			default:
				temp = breaker.getClosingInterval();
				break;
		}
		return temp;
	}

	public final boolean checkThreshold(EventCountCircuitBreaker breaker, CircuitSample previousSample, CircuitSample sample) {
		return switch (kind) {
			case 0 -> sample.value > breaker.getOpeningThreshold();
			// Closing: true only if the state changed and the previous count was below the
			// threshold, e.g. 3 below 5.
			default -> sample.state != previousSample.state
					&& previousSample.value < breaker.getClosingThreshold();
		};
	}
}
