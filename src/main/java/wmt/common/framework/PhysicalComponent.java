package wmt.common.framework;

import unnamed.PublisherDatabase;

/**
 * A piece of equipment found in the terminal: its type, its label and the place it sits in.
 * Components sort by their physical location.
 */
public final class PhysicalComponent implements DeviceNode
{
	private final DeviceType type;
	private final String label;
	private final PublisherDatabase connection;
	private final PhysicalLocation location;
	private final boolean loadable;

	public PhysicalComponent(DeviceType type, String label, PhysicalLocation location, boolean loadable)
	{
		this(type, label, null, location, loadable);
	}

	/**
	 * A component read through the given connection; whether it is loadable follows its type.
	 */
	public PhysicalComponent(DeviceType type, String label, PublisherDatabase connection, PhysicalLocation location)
	{
		this(type, label, connection, location, type.isSelectable());
	}

	private PhysicalComponent(DeviceType type, String label, PublisherDatabase connection, PhysicalLocation location, boolean loadable)
	{
		this.type = type;
		this.label = label;
		this.connection = connection;
		this.location = location;
		this.loadable = loadable;
	}

	public final DeviceType getType()
	{
		return type;
	}

	public final PhysicalLocation getPhysicalLocation()
	{
		return location;
	}

	public final boolean isLoadable()
	{
		return loadable;
	}

	/**
	 * The same component when read again (a refresh builds new ones): the same type in the same place.
	 */
	public final boolean equals(Object obj)
	{
		return obj instanceof PhysicalComponent && ((PhysicalComponent) obj).type == type
				&& ((PhysicalComponent) obj).location.equals(location);
	}

	public final int hashCode()
	{
		return location.hashCode();
	}

	public final String toString()
	{
		return label;
	}

	/**
	 * Orders by physical location, so any other DeviceNode compares by its location too.
	 */
	public final int compareTo(Object obj)
	{
		return location.compareTo(((DeviceNode) obj).getPhysicalLocation());
	}
}
