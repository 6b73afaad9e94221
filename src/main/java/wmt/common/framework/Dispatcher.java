/*
 * Hands a state callback and a control id to an implementation.
 */
package wmt.common.framework;

public interface Dispatcher
{
	public abstract void dispatch(StateCallback callback, ControlId controlId);
}
