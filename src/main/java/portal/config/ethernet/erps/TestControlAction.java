package portal.config.ethernet.erps;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import syviza.definition.TestState;

/**
 * The start/stop button of a test: a test in progress is stopped (complete), any other is started.
 */
final class TestControlAction implements OperandRunnable {

    private final ValueCell testState;

    TestControlAction(EthernetOamPanel owner, ValueCell testState) {
        this.testState = testState;
    }

    public final void run() {
        testState.setValue(TestState.IN_PROGRESS.equals(testState.getValue()) ? TestState.COMPLETE : TestState.IN_PROGRESS);
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { testState };
    }
}
