/*
 * okhttp queue task that counts its single-count latch down when run and returns -1, so the task
 * runner does not schedule it again. A thread awaiting idleLatch resumes once the queue reaches
 * this task.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

import okhttp3.internal.Util;
import okhttp3.internal.concurrent.Task;

public final class AwaitIdleTask extends Task {
  public final CountDownLatch idleLatch = new CountDownLatch(1);

  public AwaitIdleTask() {
    super(StringBuilderUtils.appendTwoStrings(new StringBuilder(), Util.okHttpName, " awaitIdle"), false);
  }

  @Override
  public final long runOnce() {
    idleLatch.countDown();
    return -1L;
  }
}
