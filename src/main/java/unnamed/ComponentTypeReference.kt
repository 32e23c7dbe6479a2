/*
 * Exposes Class.getComponentType as a reusable function from a class to its array element class.
 */
package unnamed

object ComponentTypeReference {
    val COMPONENT_TYPE_REF: Function1<Class<*>, Class<*>> = Class<*>::getComponentType
}
