/*
 * Holds a child item as its owner and ignores every value change it is told about.
 */
package unnamed;

final class EmptyListener implements ValueListener
{
	private ChildItem owner;

	EmptyListener(ChildItem configModel, SensorConfigModel SensorConfigModel)
	{
		owner = configModel;
	}

	public void onValueChanged(StateChangeEvent event)
	{
		// Value changes are ignored.
	}
}
