package com.pelrafen.an3.api.util

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

import java.lang.reflect.Field

/**
 * Strategy that excludes fields whose name is also declared in a superclass in the Gson serialization
 */

class SuperclassExclusionStrategy : ExclusionStrategy {

    /**
     * Returns true if any superclass declares a field with the same name
     */
    override fun shouldSkipField(fieldAttributes: FieldAttributes): Boolean {
        // Get the fieldName to test
        val fieldName = fieldAttributes.name
        // Get the Class that declares this field
        val theClass = fieldAttributes.declaringClass
        // Get this class's superclass
        var superclass = theClass.superclass
        // Iterate through each superclass to see
        // if this field is declared by a superclass
        var field: Field?
        while (superclass != null) {
            // Use try / catch to test if the superclass has this
            // variable defined; if it does not, then an exception
            // will be thrown so catch it
            try {
                // Getting this Field means that it does exist in the
                // superclass and therefore should be excluded
                field = superclass.getDeclaredField(fieldName)
            } catch (exception: Exception) {
                // getDeclaredField throws NoSuchFieldException when the field is absent; any
                // exception here counts as not declared.
                field = null
            }
            if (field != null) {
                return true
            }
            // Walks up to Object, so shadowing at any depth excludes the subclass field while the
            // superclass field is kept.
            superclass = superclass.superclass
        }
        return false
    }

    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        // Whole classes are never excluded.
        return false
    }
}
