/*
 * Prints each jcodec file-read progress percentage on its own line to standard output.
 */
package unnamed;

import org.jcodec.common.io.NIOUtils;

public final class ProgressPrinter implements NIOUtils.FileReaderListener {
    @Override public final void progress(int percents) {
        System.out.println(percents);
    }
}
