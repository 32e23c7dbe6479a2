/*
 * Implements WildcardType for Gson's type model, storing exactly one upper bound and at most one
 * lower bound, each canonicalized. The constructor enforces the Java shape, allowing a lower bound
 * only when the upper bound is Object. equals delegates to $Gson$Types.equals so it can compare
 * equal to other WildcardType implementations, while hashCode and toString derive from the two
 * fields.
 */
package unnamed;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import j$.util.Objects;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class GsonWildcardType implements WildcardType, Serializable {
    public final Type lowerBound;
    public final Type upperBound;
    private static final long serialVersionUID = 0;

    public GsonWildcardType(Type[] typeArr, Type[] typeArr2) {
        $Gson$Preconditions.checkArgument(typeArr2.length <= 1);
        $Gson$Preconditions.checkArgument(typeArr.length == 1);
        // No lower bound: the upper bound is typeArr[0], e.g. ? extends Number stores upper Number
        // and lower null.
        if (typeArr2.length != 1) {
            Objects.requireNonNull(typeArr[0]);
            $Gson$Types.a(typeArr[0]);
            this.lowerBound = null;
            this.upperBound = $Gson$Types.canonicalize(typeArr[0]);
            return;
        }
        Objects.requireNonNull(typeArr2[0]);
        $Gson$Types.a(typeArr2[0]);
        // ? super T requires the upper bound to be Object, so upper is fixed to Object.class.
        $Gson$Preconditions.checkArgument(typeArr[0] == Object.class);
        this.lowerBound = $Gson$Types.canonicalize(typeArr2[0]);
        this.upperBound = Object.class;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof WildcardType) {
            return $Gson$Types.equals(this, (WildcardType) obj);
        }
        return false;
    }

    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        return type != null ? new Type[]{type} : $Gson$Types.a;
    }

    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    public final int hashCode() {
        Type type = this.lowerBound;
        // A missing lower bound contributes 1 in place of its hash plus 31.
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + $Gson$Types.typeToString(type);
        }
        if (this.upperBound == Object.class) {
            return "?";
        }
        return "? extends " + $Gson$Types.typeToString(this.upperBound);
    }
}
