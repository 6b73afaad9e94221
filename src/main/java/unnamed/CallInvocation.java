package unnamed;

import portal.publishers.Checkable;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Invokes a method on a fixed target with two arguments read from value cells at the time of each
 * call.
 */
final class CallInvocation implements Operation2
{

    /**
     * @param publisher the publisher whose invoker performs the call
     * @param methodRef the method reference to invoke
     * @param target the object on which the method is invoked
     * @param firstArg the value for the first argument of the method
     * @param secondArg the value for the second argument of the method
     */
    CallInvocation(StatisticsPublisher publisher, Checkable methodRef, Object target,
            ValueCell firstArg, ValueCell secondArg)
    {
        this.publisher = publisher;
        this.methodRef = methodRef;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public final Object operate()
    {
        // Argument cells are read on every call, so the current values are always passed in order
        // firstArg, secondArg.
        return publisher.publisher.lookup(methodRef, target, new Object[] {firstArg.getValue(), secondArg.getValue()});
    }

    /** The method reference to invoke. */
    private Checkable methodRef;

    /** The first argument to pass to the method. */
    private ValueCell firstArg;

    /** The second argument to pass to the method. */
    private ValueCell secondArg;

    /** The target object of the call. */
    private Object target;

    /** The publisher whose invoker performs the call. */
    private StatisticsPublisher publisher;
}
