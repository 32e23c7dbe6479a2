/*
 * Holds a ParameterizedType built from an owner type, a raw class and type arguments. The argument
 * array is copied on the way in and cloned on the way out. Equality and the string form are handed
 * to commons-lang TypeUtils.
 */
package unnamed;

import j$.util.Objects;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import org.apache.commons.lang3.reflect.TypeUtils;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Class rawType;
    public final Type useOwnerType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type type, Class cls, Type[] typeArr) {
        this.rawType = cls;
        this.useOwnerType = type;
        // Copies the arguments into a new Type[], so later changes to the caller's array do not
        // reach this object. A null array throws NullPointerException.
        this.typeArguments = (Type[]) Arrays.copyOf(typeArr, typeArr.length, Type[].class);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof ParameterizedType && TypeUtils.c(this, (ParameterizedType) obj));
    }

    @Override // java.lang.reflect.ParameterizedType
    public Type[] getActualTypeArguments() {
        // Returns a clone, so callers cannot change the stored arguments.
        return (Type[]) this.typeArguments.clone();
    }

    @Override // java.lang.reflect.ParameterizedType
    public Type getOwnerType() {
        return this.useOwnerType;
    }

    @Override // java.lang.reflect.ParameterizedType
    public Type getRawType() {
        return this.rawType;
    }

    @Override
    public int hashCode() {
        // The owner may be null; Objects.hashCode gives 0 for it.
        return ((((this.rawType.hashCode() | 1136) << 4) | Objects.hashCode(this.useOwnerType)) << 8) | Arrays.hashCode(this.typeArguments);
    }

    @Override
    public String toString() {
        return TypeUtils.toString(this);
    }
}
