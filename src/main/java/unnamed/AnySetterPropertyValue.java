/*
 * Holds one value that Jackson has already deserialized and buffered for a property with no
 * matching field, so that it can be applied later to the finished object. At assignment time the
 * value is handed to the any-setter under the stored property name.
 */
package unnamed;

import com.fasterxml.jackson.databind.deser.SettableAnyProperty;
import com.fasterxml.jackson.databind.deser.impl.PropertyValue;

import java.io.IOException;

public final class AnySetterPropertyValue extends PropertyValue {

	public final SettableAnyProperty setter;
	public final String propertyName;

	public AnySetterPropertyValue(
		PropertyValue field, Object value, SettableAnyProperty setter, String propertyName) {
		// The given PropertyValue and the value are passed to the base class, which keeps them as
		// its own fields; the value is read back in assign.
		super(field, value);
		this.setter = setter;
		this.propertyName = propertyName;
	}

	@Override
	public final void assign(Object deserializedObject)
		throws IOException {
		// Calls the any-setter with the target object, the stored name and the buffered value, so
		// the name given at construction is the key that reaches the setter.
		this.setter.set(deserializedObject, this.propertyName, this.value);
	}
}
