/*
 * Marker UserDataKey with no members, so two instances are equal only if they are the same object.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

public final class NoOpUserDataKey implements CallableDescriptor.UserDataKey {
}
