package wmt.common.app;

import wmt.common.framework.EventOID;

/**
 * Defines the help function of an application.
 *
 */
public interface HelpSubsystem
{

	/**
	 * Shows the page associated with the given event.
	 */
	void showEventOID(EventOID eventoid);

	/**
	 * Returns true if the the eventoid is mapped to an existing help file.
	 */
	boolean doesTopicIdExist(EventOID eventId);

	/**
	 * Variant of doesTopicIdExist that takes an extra flag.
	 */
	boolean doesTopicIdExist(EventOID eventId, boolean internalBoolean);

	/**
	 * Variant of showEventOID that takes an extra flag.
	 */
	void showEventOID(boolean flag, EventOID eventoid);

	void showManualTopic(String eventoid);

	void showWarningMessage();

	/**
	 * Reports whether any help set is available at all.
	 */
	boolean doesHelpSetExist();
}
