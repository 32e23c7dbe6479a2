/*
 * Names seven kinds of text element, from paragraphs and spans to links.
 */
package unnamed;

public enum TtsElementType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String
}
