package unnamed;

import java.util.Map;

/**
 * Pairs a key and a value as a Map.Entry whose setValue also writes the new value into the object
 * held in the cache field.
 */
public final class CacheMapEntry implements Map.Entry {

	public final com.google.common.cache.e cache;
	public final Object key;
	public Object value;

	public CacheMapEntry(
		com.google.common.cache.e cache,
		Object key,
		Object value
	) {
		this.cache = cache;
		this.key = key;
		this.value = value;
	}


	@Override
	public final boolean equals(Object other) {
		// Two entries are equal only when both keys and both values are equal by equals. A null
		// key or value in this entry throws NullPointerException instead of returning false.
		boolean result;
		if (other instanceof Map.Entry) {
			Map.Entry entry = (Map.Entry) other;
			Object otherKey = entry.getKey();
			boolean keysEqual = this.key.equals(otherKey);
			result = false;
			if (keysEqual) {
				Object otherValue = entry.getValue();
				if (this.value.equals(otherValue)) {
					result = true;
				}
			}
		}
		else {
			result = false;
		}

		return result;
	}

	@Override
	public final Object getKey() {
		return this.key;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	@Override
	public final int hashCode() {
		int keyHash = this.key.hashCode();
		int valueHash = this.value.hashCode();
		// XOR of the key and value hashes is the formula that Map.Entry requires, so this entry
		// hashes the same as any other entry that is equal to it.
		return valueHash ^ keyHash;
	}

	// Writes the new value through to the backing cache and returns the previous value.
	@Override
	public final Object setValue(Object newValue) {
		com.google.common.cache.e backing = this.cache;
		Object entryKey = this.key;
		// The put goes first and its return value is passed back as the previous value, so the
		// caller gets what the backing object held, which may differ from this.value.
		Object previous = backing.put(entryKey, newValue);
		// Updating the local copy keeps getValue, equals and hashCode consistent with the value
		// just written.
		this.value = newValue;
		return previous;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		Object entryKey = this.key;
		builder.append(entryKey).append('=');
		Object entryValue = this.value;
		builder.append(entryValue);
		// Prints in key=value form, for example a=1.
		return builder.toString();
	}
}
