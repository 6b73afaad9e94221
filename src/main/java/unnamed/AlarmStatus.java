package unnamed;

/**
 * Read-only view of one alarm's state for display: suppression, raised flag, tooltip text, name
 * and instance.
 */
public interface AlarmStatus {

	/**
	 * Returns whether or not the alarm is suppressed.
	 * 
	 * @return whether the alarm is suppressed
	 */
	public abstract boolean isSuppressed();

	/**
	 * Returns the alarm tool tip text.
	 * 
	 * @return the alarm tool tip text
	 */
	public abstract String getToolTipText();

	/**
	 * Returns the alarm instance.
	 * 
	 * @return the alarm instance
	 */
	public abstract EventEntry getAlarmInstance();

	/**
	 * Returns the name used for alarm status messages.
	 * 
	 * @return the name
	 */
	public abstract String getName();

	/**
	 * Returns whether or not the status is raised.
	 * 
	 * @return true if raised
	 */
	public abstract boolean isRaised();

}
