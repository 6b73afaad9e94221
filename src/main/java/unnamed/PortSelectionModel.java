package unnamed;

import java.util.List;

/**
 *  Keeps the port modes of a port table within the values allowed for the
 *  element type of the source.
 */
public final class PortSelectionModel
	implements DataSource
{
	private final portal.publishers.ValueCell source;
	private portal.publishers.Table selection;
	/**
	 * Private tag; getOutput answers only to this instance.
	 */
	private static final PlaceholderTag placeholderTag = new PlaceholderTag();

	public PortSelectionModel(Scope scope)
	{
		this.source = VlanOperator.buildVlanInput(scope);
		this.selection = PortTable.createPortTable(scope);
	}

	public portal.publishers.ValueCell getInput()
	{ return this.source; }

	public portal.publishers.Subscribable[] getOutputs()
	{
		return new portal.publishers.Subscribable[]
			{
				this.selection,
			};
	}

	/**
	 *  Return the selection.
	 */
	public portal.publishers.Stateful getOutput(PlaceholderTag tag)
	{
		if(tag == placeholderTag)
			return this.selection;
		else
			return null;
	}

	/**
	 *  Ensure that the current assignments are within the set of valid
	 *  assignments; invalid ones are replaced with the first valid one.
	 */
	public void inputChanged(Object tag)
	{
		// values must not be empty, since get(0) is used as the fallback.
		List values =
			VlanOperator.listFor(
				(ElementType)this.source.getValue());

		// Rows whose port mode is not valid for the new element type are reset to the first valid
		// mode.
		for(int i = 0; i < this.selection.size2(); i++)
		{
			if(!values.contains(
				this.selection.getValue(
					i,
					PortTable.vlanPortMode)))
			{
				this.selection.setValue(
					i,
					PortTable.vlanPortMode,
					values.get(0));
			}
		}
	}

	/**
	 *  Declare that the port mode column of the selection depends on the source.
	 */
	public ObserverList getDependencies(Object tag)
	{
		ObserverList result =
			new ObserverList();
		result.register(
			this,
			placeholderTag,
			PortTable.vlanPortMode);
		return result;
	}

}
