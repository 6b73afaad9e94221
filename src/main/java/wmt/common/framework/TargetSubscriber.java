package wmt.common.framework;

/**
 * Told by a TargetHost that its target address has changed.
 */
public interface TargetSubscriber
{
	public void notifyTarget();
}
