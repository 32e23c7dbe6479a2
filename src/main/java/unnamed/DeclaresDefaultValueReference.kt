/*
 * Holds a function reference that tests whether a parameter declares a default value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

private val DECLARES_DEFAULT_VALUE_REFERENCE: (ValueParameterDescriptor) -> Boolean =
    ValueParameterDescriptor::declaresDefaultValue
