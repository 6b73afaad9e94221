/*
 * Static factory that builds a SensorTable by wrapping the given adapter in a TableViewModel.
 */
package wmt.common.components;

public final class ComponentFactory
{
	private ComponentFactory()
	{
	}

	// -- tables --
	public static synchronized SensorTable create(
			TableModelAdapter localService)
	{
		return new TableViewModel(localService);
	}
}
