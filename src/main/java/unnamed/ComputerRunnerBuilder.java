/*
 * RunnerBuilder that hands each test class to a Computer along with the wrapped builder, so the
 * Computer picks the Runner; any Throwable from getRunner propagates unchanged.
 */
package unnamed;

import org.junit.runner.Computer;
import org.junit.runner.Runner;
import org.junit.runners.model.RunnerBuilder;

public final class ComputerRunnerBuilder extends RunnerBuilder {
    public final RunnerBuilder builder;
    public final Computer computer;

    public ComputerRunnerBuilder(Computer computer, RunnerBuilder builder) {
        this.computer = computer;
        this.builder = builder;
    }

    @Override
    public final Runner runnerForClass(Class<?> cls) throws Throwable {
        return this.computer.getRunner(this.builder, cls);
    }
}
