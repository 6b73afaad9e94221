package portal.config.ethernet.erps;

import java.util.HashSet;
import java.util.Set;

import portal.publishers.Checkable;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import unnamed.DisplayFlags;
import unnamed.PortGroup;
import unnamed.ProtectedChannel;
import unnamed.Scope;
import syviza.definition.MibDefinitions;

final class GroupSelectionRule implements Operation
{
	private Table groupsNode;
	private ValueCell selectionFlags;
	private Checkable groupKey;
	private Scope featureFlags;
	
					// ****************************
					// Constructor
					// ****************************

	GroupSelectionRule(Table groupsNode, ValueCell selectionFlags, Checkable groupKey, Scope featureFlags)
	{
		super();
		this.groupsNode = groupsNode;
		this.selectionFlags = selectionFlags;
		this.groupKey = groupKey;
		this.featureFlags = featureFlags;
	}
					// ****************************
					// Operation Implementation
					// ****************************

	public Stateful[] getOperands()
	{
		return new Stateful[]{groupsNode, selectionFlags};
	}

	public void inverse(Object o)
	{
		Set selectionList = (Set)o;
		
		for(int row = 0; row< groupsNode.getRowCount(); row++)
		{
			// A group is marked selected only when it is valid and held in the selection set;
			// every other row is cleared.
			PortGroup group = (PortGroup)groupsNode.getValue(row, groupKey);
			
			// check whether the group is part of the selection, and is
			// not an invalid group
	
			boolean selected = group.isValid() &&
				selectionList.contains(group);
	
			groupsNode.setValue(row, MibDefinitions.selectedKey, DisplayFlags.box( selected ));
		}
	}
	
	// Collects all groups with ports whose "selected" column is set.

	public Object operate()
	{
		HashSet result = new HashSet();
		
		for( int row = 0 ; row< groupsNode.getRowCount() ; row++)
		{
			PortGroup group = (PortGroup)groupsNode.getValue(row, groupKey);
			
			boolean selected = ((Boolean)groupsNode.getValue(row, MibDefinitions.selectedKey)).booleanValue();

			// Only groups with ports are considered.
			
			if( !group.getPorts().isEmpty() )
			{
				boolean csCentral = featureFlags.isMultiScope() &&
						group.isBasic() && group.getPorts().size() == 1 &&
						((ProtectedChannel)group.getPorts().first()).isCentral();
				
				// With multiple scopes a basic group of a single
				// central port is never selected.
				
				if( selected && !csCentral )
				{
					result.add(group);
				}
				else
				{
					// A later unselected row for a group removes it even if an earlier row added
					// it.
					result.remove(group);
				}
			}
		}
		return result;
	}
}
