/*
 * A key whose equality and hash depend only on template and the contents of args, so keys built
 * from separate but equal argument arrays match; scope and helper are only passed to the base
 * constructor.
 */
package unnamed

class TemplateKey(
    val template: String,
    vararg val args: Any?,
    scope: (Any?) -> Unit,
    helper: (Any?, Any?, Any?) -> Unit
) : androidx.compose.ui.b(scope, helper) {

    override fun equals(other: Any?): Boolean {
        return other is TemplateKey &&
                template == other.template &&
                args.contentEquals(other.args)
    }

    override fun hashCode(): Int {
        return 31 * template.hashCode() + args.contentHashCode()
    }
}
