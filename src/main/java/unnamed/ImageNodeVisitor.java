/*
 * Renders a Markdown image node with Markwon. It renders the node's children, makes sure at least
 * one character exists to carry the span, sets the render properties from the processed
 * destination and the link flag, and applies the spans from the factory registered for Image over
 * everything written for the node.
 */
package unnamed;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.image.ImageProps;

import org.commonmark.node.Image;
import org.commonmark.node.Link;
import org.commonmark.node.Node;

public final class ImageNodeVisitor implements MarkwonVisitor.NodeVisitor {
    @Override // io.noties.markwon.MarkwonVisitor.NodeVisitor
    public void visit(MarkwonVisitor markwonVisitor, Node node) {
        Image image = (Image) node;
        SpanFactory spanFactory = markwonVisitor.configuration().spansFactory().get(Image.class);
        // With no span factory registered for images, only the child text is rendered and no image
        // span is added.
        if (spanFactory == null) {
            markwonVisitor.visitChildren(image);
            return;
        }
        int length = markwonVisitor.length();
        markwonVisitor.visitChildren(image);
        // If the children wrote nothing, the object replacement character U+FFFC is appended so
        // the span covers a non-empty range.
        if (length == markwonVisitor.length()) {
            markwonVisitor.builder().append((char) 65532);
        }
        MarkwonConfiguration configuration = markwonVisitor.configuration();
        RenderProps renderProps = markwonVisitor.renderProps();
        // An image whose direct parent is a Link sets REPLACEMENT_TEXT_IS_LINK to true.
        boolean isInsideLink = image.getParent() instanceof Link;
        String destination = configuration.imageDestinationProcessor().process(image.getDestination());
        ImageProps.DESTINATION.set(renderProps, destination);
        ImageProps.REPLACEMENT_TEXT_IS_LINK.set(renderProps, Boolean.valueOf(isInsideLink));
        // IMAGE_SIZE is set to null, so the span factory gets no explicit size for this image.
        ImageProps.IMAGE_SIZE.set(renderProps, null);
        markwonVisitor.setSpans(length, spanFactory.getSpans(configuration, renderProps));
    }
}
