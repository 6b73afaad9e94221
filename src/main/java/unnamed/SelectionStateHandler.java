/*
 * Reacts to the state of the timer signal's source. Once the source has a value, the timeout
 * listener is removed and the value decides the outcome: a stop event starts the target, a start
 * event restarts the timer, and anything else stops the target. A failed source also has its
 * listener removed and its target stopped. In any other state nothing happens.
 */
package unnamed;

final class SelectionStateHandler
        implements Refreshable2
{
    private TimerSignal signal;

    SelectionStateHandler(TimerSignal signal)
    {
        this.signal = signal;
    }

    public final void refresh()
    {
        if(signal.source.hasValue())
        {
            signal.source.removeListener(signal.timeoutAction);

            Decimal sourceSignalState = (Decimal)signal.source.getValue();

            // Stop events are checked first, so a value that appears in both sets starts the
            // target.
            if(signal.stopEvents.contains(sourceSignalState))
            {
                signal.target.start();
            }
            else if(signal.startEvents.contains(sourceSignalState))
            {
                signal.timer.restart();
            }
            else
            {
                signal.target.stop();
            }
        }
        else if(signal.source.getState().isFailed())
        {
            signal.source.removeListener(signal.timeoutAction);

            signal.target.stop();
        }
    }
}
