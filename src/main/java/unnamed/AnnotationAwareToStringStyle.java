/*
 * A commons-lang ToStringStyle that renders annotation values with AnnotationUtils.toString
 * instead of their default text. It also replaces the short class name with a value derived from
 * the class's interfaces rather than from the class itself.
 */
package unnamed;

import j$.util.Collection$_EL;

import java.lang.annotation.Annotation;

import org.apache.commons.lang3.AnnotationUtils;
import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.builder.ToStringStyle;

public final class AnnotationAwareToStringStyle extends ToStringStyle
{
    private static final long serialVersionUID = 1L;
    
    @Override
    public final void appendDetail(final StringBuffer buffer, final String fieldName, final Object value) {
        final StringBuffer targetBuffer = buffer;
        final String targetFieldName = fieldName;
        Object detail = value;
        // Only the detail value is swapped; the buffer and field name pass through unchanged, and
        // non-annotation values reach the superclass as given.
        if (value instanceof Annotation) {
            detail = AnnotationUtils.toString((Annotation)value);
        }
        super.appendDetail(targetBuffer, targetFieldName, detail);
    }
    
    @Override
    public final String getShortClassName(final Class clazz) {
        // Streams every interface the class implements, including inherited ones, keeps the first
        // that ClassFilterPredicate(0) accepts, and maps it through ClassMappingFunction(0); if
        // none is accepted the short name is the empty string.
        return (String) Collection$_EL.stream(ClassUtils.getAllInterfaces(clazz)).filter(new ClassFilterPredicate(0)).findFirst().map(new ClassMappingFunction(0)).orElse("");
    }
}
