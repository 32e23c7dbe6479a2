/*
 * Renders inline HTML nodes from a Markdown tree by passing their raw text, along with the
 * visitor's output builder, to the HTML plugin's b field.
 */
package unnamed;

import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.html.HtmlPlugin;

import org.commonmark.node.HtmlInline;
import org.commonmark.node.Node;

public final class HtmlInlineVisitor implements MarkwonVisitor.NodeVisitor {

	public final HtmlPlugin plugin;

	public HtmlInlineVisitor(
		HtmlPlugin plugin
	) {
		this.plugin = plugin;
	}


	@Override
	public final void visit(MarkwonVisitor visitor, Node node) {
		// The node is cast to HtmlInline without a check, so this visitor must be registered only
		// for that node type.
		String literal = ((HtmlInline) node).getLiteral();
		HtmlPlugin htmlPlugin = plugin;
		// A node whose literal is null adds nothing to the output.
		if (literal != null) {
			htmlPlugin.b.processFragment(visitor.builder(), literal);
		}
		else {
			htmlPlugin.getClass();
		}
	}
}
