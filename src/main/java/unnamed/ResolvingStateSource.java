/*
 * Reads an Outcome from a shared StateHolder under its lock, with the mode fixed at construction
 * choosing the rule. Mode 0 applies resolveState; any other mode returns result only when state is
 * 2, else Outcomes.NONE.
 */
package unnamed;

public final class ResolvingStateSource implements OutcomeSource {
    public final int mode;
    public final StateHolder holder;

    public ResolvingStateSource(StateHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Outcome get() {
        Outcome outcome;
        switch (this.mode) {
            case 0:
                return resolveState();
            default:
                StateHolder stateHolder = this.holder;
                synchronized (stateHolder.lock) {
                    outcome = stateHolder.state == 2 ? stateHolder.result : Outcomes.NONE;
                }
                return outcome;
        }
    }

    private final Outcome resolveState() {
        Outcome outcome;
        StateHolder stateHolder = this.holder;
        synchronized (stateHolder.lock) {
            // Rules in order: state 8 gives finalResult, or NONE when that is null; states below 3
            // give NONE; all others give result. So state 2 yields NONE here but result in the
            // other mode.
            int state = stateHolder.state;
            if (state == 8) {
                outcome = stateHolder.finalResult;
                if (outcome == null) {
                    outcome = Outcomes.NONE;
                }
            } else if (state < 3) {
                outcome = Outcomes.NONE;
            } else {
                outcome = stateHolder.result;
            }
        }
        return outcome;
    }
}
