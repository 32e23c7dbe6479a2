/*
 * Describes a type by its depth, kind code, value and a base SchemaType, so types can chain.
 */
package unnamed;

public interface SchemaType {
    int getDepth();

    SchemaType getBaseType();

    int getKind();

    Object getValue();
}
