package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.PortGroupType;

/**
 * Lists the options of a resolver and builds the connectable bundles
 * of its port groups and connection options.
 */
final class OptionListBuilder implements PortResolver2
{

	private OptionListBuilder(byte unused)
	{
	}

	OptionListBuilder()
	{
		this((byte)0);
	}

	// The connection options, the port group types, the extra options and the device type
	public final Collection collect(ConditionResolver resolver)
	{
		ArrayList options = new ArrayList();
		options.add(resolver.getConnectionOptions());
		options.add(resolver.getPortGroupTypes());
		options.add(resolver.getExtraOptions());
		options.add(resolver.getDeviceType());
		return options;
	}

	// Pairs every port group with each connection option that supports one of its port types
	public final Collection collectFor(ConditionResolver resolver, ContextId id)
	{		
		ArrayList options = new ArrayList();		
		for(Iterator g_types = ((List)resolver.getPortGroupTypes().getValue()).iterator() ; g_types.hasNext() ; )
		{
			PortGroupType groupType = (PortGroupType)g_types.next();
			for(Iterator i = ((List)resolver.getConnectionOptions().getValue()).iterator(); i.hasNext();)
			{
				ConnectionTypeOptions option = (ConnectionTypeOptions)i.next();
				// The port types depend only on the group and could be read outside the inner
				// loop.
				PortType types[] = groupType.getPortTypes();
				if(option.supportsAny(types))
					options.add(new BundleConnectable(groupType, id, option.getName(),
							(DeviceType)resolver.getDeviceType().getValue(), option.getSupportedTypes(groupType),
							0L, option.getUnitForType(types)));
			}
		}

		return options;
	}

	// Looks up the contextId of a BundleConnectable
	public final ContextId resolve(Object obj)
	{	
		BundleConnectable option = (BundleConnectable)obj;
		return option.getContextId();
	}

}
