/*
 * On an action event, marks the owning DelayedTrigger as pending and reports a LastState change to
 * the owner's service.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.framework.AttributeEvent;

final class LastStateListener implements ActionListener
{
	private DelayedTrigger owner;
	LastStateListener(DelayedTrigger owner,MeasurementService model)
	{
		this.owner = owner;     
	}
            
	public final void actionPerformed(ActionEvent e)
	{
		// Pending is set before the change is reported, so the service's handler already sees the
		// owner as pending.
		DelayedTrigger.setPending(owner, true);
		owner.service.onMonitoredModelChange(new AttributeEvent(owner,"LastState"));
	}
}
