/*
 * A logical protected component that, when assertions are enabled, rejects any primary or
 * secondary component that is not a ConnectableSource. It reports one of two device types
 * depending on whether it is protected.
 */
package wmt.common.framework;

import unnamed.AbstractConnectorFactory;
import unnamed.ConnectableSource;
import unnamed.EventSource;
import unnamed.ModelSource;
import unnamed.Scope;

/**
 * Logical link component whose primary and secondary components must be connectable sources.
 */
public final class LogicalLinkComponent extends AbstractLogicalProtectedComponent implements EventSource
{
	public LogicalLinkComponent(
			String title,
			TargetHost hostTable,
			AbstractConnectorFactory factory,
			ModelSource model,
			Scope context)
	{
		super(title, hostTable, factory, model, context);
	}

	public final void setPrimary(LogicalComponent2 component)
	{
		// The assertion message names the component and its runtime class; with assertions
		// disabled, any component is passed through unchecked.
		assert component instanceof ConnectableSource : component + " " + component.getClass();
		super.setPrimary(component);
	}

	public final void setSecondary(LocationDescriptor link, LogicalComponent2 component)
	{
		assert component instanceof ConnectableSource : component + " " + component.getClass();
		super.setSecondary(link, component);
	}

	public final DeviceType getType()
	{
		// A protected link reports ethernetTdmTypeC and an unprotected one reports tdmTypeT.
		if (isProtected())
			return DeviceType.ethernetTdmTypeC;
		else
			return DeviceType.tdmTypeT;
	}
}
