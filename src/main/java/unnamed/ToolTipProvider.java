package unnamed;

final class ToolTipProvider implements ToolTipProvider2
{
	private LabelledFieldItem owner;

	ToolTipProvider(LabelledFieldItem owner)
	{
		this.owner = owner;
	}

	@Override
	public final String getCheckedToolTip(int row, boolean highlighted)
	{
		// A checked item never gets a tooltip.
		return null;
	}

	/** The owner's unchecked tooltip is shown only while the item is not highlighted. */
	@Override
	public final String getUncheckedToolTip(int row, boolean highlighted)
	{
		// Returns null when highlighted, so that state shows no unchecked tooltip. The cast
		// requires the stored tooltip to be a String.
		if (!highlighted) return (String)owner.tooltips.lookup(LabelledFieldItem.UNCHECKED_TOOLTIP);
		return null;
	}
}
