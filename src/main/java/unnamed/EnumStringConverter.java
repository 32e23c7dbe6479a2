/*
 * Guava converter between strings and the constants of one enum type. Forward looks a constant up
 * by its exact name, backward returns name(), and two converters are equal when they share the
 * enum type.
 */
package unnamed;

import com.google.common.base.Converter;
import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class EnumStringConverter extends Converter implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Class enumType;

    public EnumStringConverter(Class enumType) {
        this.enumType = Preconditions.checkNotNull(enumType);
    }

    @Override
    public final Object doBackward(Object object) {
        return ((Enum) object).name();
    }

    @Override
    public final Object doForward(Object object) {
        String str = (String) object;
        // Enum.valueOf throws IllegalArgumentException for a name that is not declared, and
        // matching is case-sensitive.
        return Enum.valueOf(this.enumType, str);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof EnumStringConverter) {
            EnumStringConverter otherConverter = (EnumStringConverter) object;
            return this.enumType.equals(otherConverter.enumType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the enum type alone, consistent with equals.
        return this.enumType.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Enums.stringConverter(");
        return BracketedStringAppender.appendClassName(this.enumType, sb, ".class)");
    }
}
