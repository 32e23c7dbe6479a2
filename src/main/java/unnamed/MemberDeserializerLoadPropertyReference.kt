/*
 * Holds an unbound reference to MemberDeserializer.loadProperty, invoked with the deserializer as
 * its first argument.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

val MemberDeserializerLoadPropertyReference = MemberDeserializer::loadProperty
