package wmt.common.components;

import unnamed.ElementType;
import unnamed.PortBank;

import wmt.common.framework.ServiceModel;
import wmt.common.framework.TransmissionRate;

/**
 * A model for components that are set up with a rule model and check access.
 */
public interface ComponentModel extends ServiceModel
{
	/**
	 * Returns the port lock state object for this control.
	 */
	public PortBank getLockState();

	/**
	 * Returns whether access is permitted for the given rate.
	 */
	public boolean canAccess(TransmissionRate rate);

	/**
	 * Returns whether the given element is available in the current mode.
	 */
	public boolean canAccessState(ElementType element, TransmissionRate rate);

	/**
	 * Returns the element in use by the component.
	 */
	public ElementType getState();

	/**
	 * Sets the element being used.
	 * 
	 * @param value the new element
	 */
	public void setState(ElementType value);
}
