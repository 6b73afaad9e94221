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
	void showEventOID(EventOID eventId);

	/**
	 * Returns true if the the eventId is mapped to an existing help file.
	 */
	boolean doesTopicIdExist(EventOID eventId);

	/**
	 * Variant of doesTopicIdExist that takes an extra flag.
	 */
	boolean doesTopicIdExist(EventOID eventId, boolean internalBoolean);

	/**
	 * Variant of showEventOID that takes an extra flag.
	 */
	void showEventOID(boolean idu, EventOID eventId);

	void showManualTopic(String helpId);

	void showWarningMessage();

	/**
	 * Reports whether any help set is available at all.
	 */
	boolean doesHelpSetExist();
}
