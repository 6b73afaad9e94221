/*
 * Describes an item through its text fields, a message level source, a start and an end device
 * type, and flags for its active, read-only and required state.
 */
package unnamed;

public interface ItemInfo
	 extends
		wmt.common.framework.ServiceModel
{
	public abstract wmt.common.framework.MessageLevel getSource();
	
	public abstract boolean isActive();

	public abstract String getTitle();

	public abstract String getSubtitle();
	
	public abstract wmt.common.framework.DeviceType getStart();
	
	public abstract wmt.common.framework.DeviceType getEnd();

	public abstract String getLabel();

	public abstract String getHint();

	public abstract boolean isReadOnly();

	public abstract boolean isRequired();
}
