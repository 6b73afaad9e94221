/*
 * Callback interface that receives a ControlTimerState through its single handle method.
 */
package wmt.common.framework;

public interface StateCallback
{
    public abstract void handle(ControlTimerState state);
}
