/*
 * Defers one call on a TaskHandler: mode 0 runs update(false), and every other mode runs finish.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public DeferredRunnable(TaskHandler taskHandler, int i) {
        this.mode = i;
        this.owner = taskHandler;
    }
    /**
     * Fixed at construction; only the value 0 is distinguished.
     */
    public final int mode;
    public final TaskHandler owner;
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.update(false);
                break;
            default:
                this.owner.finish();
                break;
        }
    }
}
