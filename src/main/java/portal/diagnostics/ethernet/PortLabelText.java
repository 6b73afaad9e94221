/*
 * Chooses the label text for a port row, checking in this order: a single space when disabled, the
 * local-address label when the pair contains the default source's address, the pair's presentation
 * when it is non-zero, and "Unknown" otherwise.
 */
package portal.diagnostics.ethernet;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.IpAddress;
import unnamed.IpAddressPair;
import unnamed.Strings;

final class PortLabelText implements Operation2
{
	private PortRowPanel groupOwner;
	private ValueCell enabledSource;
	private ValueCell portsSource;
	
	PortLabelText(PortRowPanel owner, ValueCell enabledSource, ValueCell portsSource)
	{
		this.groupOwner = owner;
		this.enabledSource = enabledSource;
		this.portsSource = portsSource;
	}
	
	public final Object operate()
	{
		if (!(Boolean)enabledSource.getValue()) 
		{
			return " ";
		}
		if (((IpAddressPair)portsSource.getValue()).contains((IpAddress)groupOwner.parent.defaultSource.getValue()))
		{
			return Strings.LOCAL_ADDRESS_LABEL.format(new String[0]);
		}
		if(!((IpAddressPair)portsSource.getValue()).isZero())
		{
			return ((IpAddressPair)portsSource.getValue()).getPresentation(true);
		}		
		return "Unknown";		
	}
}
