/*
 * Feeds strings into a shared StringBuilder through FastDateParser.c and adds a '|' separator:
 * kind 0 appends it after each string is handled, and any other kind appends it before.
 */
package unnamed;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

import org.apache.commons.lang3.time.FastDateParser;

public final class PatternAppender implements Consumer {
    public final int kind;
    public final StringBuilder builder;

    public PatternAppender(int i, StringBuilder sb) {
        this.kind = i;
        this.builder = sb;
    }

    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                StringBuilder sb = this.builder;
                FastDateParser.c(str, sb);
                sb.append('|');
                return;
            default:
                // Because the separator comes first here, the builder gets a leading '|' for the
                // first string, while kind 0 leaves a trailing one after the last.
                FastDateParser.c((String) obj, this.builder.append('|'));
                return;
        }
    }
}
