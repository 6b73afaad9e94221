/*
 * Contract for a session that takes a software bundle as its target, starts on device nodes in an
 * action mode, stops, reports its state and checks which nodes it accepts.
 */
package unnamed;

public interface DeviceSession
	extends wmt.common.framework.ServiceModel
{
	void setTarget(wmt.common.components.SoftwareBundle softwareBundle);
	
	void startWith(wmt.common.framework.DeviceNode[] nodes, ActionMode mode);

	void stop();
	
	String[] getItems();

	boolean isBusy();
	
	boolean isReady();
	
	boolean isOpen();

	boolean accepts(wmt.common.framework.DeviceNode[] nodes);

	boolean acceptsWith(wmt.common.framework.DeviceNode[] nodes, ActionMode mode);
}
