package portal.publishers;

import syviza.definition.AttributeId;

public interface PublisherEvents {

	/**
	 * Returns the attribute whose value this panel shows.
	 */
	AttributeId value();

	/**
	 * This method is fired when the value displayed has changed, either
	 * because a change was detected in the terminal, or the user has
	 * committed a change.
	 */
	void changed();
	
	/**
	 * This method is fired when the user starts modifying the displayed
	 * value(s). A guard should be provided for check whether the edit
	 * should actually be enabled.
	 */
	void edited();
	
	/**
	 * This method is fired when the edits have been cancelled.
	 */
	void cancel();
	
	/**
	 * @return the panel selected, or null if it cannot be uniquely
	 * identified.
	 */
	PublisherEvents getSelected();
	
	/**
	 * @return true if this panel currently has valid inputs (if editable), 
	 * false otherwise, e.g. if the user has not entered anything. 
	 */
	boolean isValid();

}
