/*
 * Chooses an icon from five cells. An ODU type whose object cell differs from the status kind for
 * OptionType.NONE shows that StatusKind's icon. Otherwise, when the enabled cell is true, the
 * device type's icon is drawn from the Boolean flags in the x and y cells. Failing both, a blank
 * icon is returned. The panel argument is not kept.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.DeviceType;
import wmt.common.gui.utilities.Icons;

final class ValueResolver implements Operation2
{
	private ValueCell typeSource;
	private ValueCell objectSource;
	private ValueCell enabledSource;
	private ValueCell xSource;
	private ValueCell ySource;

	ValueResolver(PriceLabelPanel panel, ValueCell typeSource, ValueCell objectSource, ValueCell enabledSource,
			ValueCell xSource, ValueCell ySource)
	{
		this.typeSource = typeSource;
		this.objectSource = objectSource;
		this.enabledSource = enabledSource;
		this.xSource = xSource;
		this.ySource = ySource;
	}

	
	public final Object operate()
	{
		if (typeSource.getValue() == DeviceType.oduType
			&& objectSource.getValue() != StatusKind.fromSource(OptionType.NONE))
		{
			return ((StatusKind) objectSource.getValue()).getIcon();
		}
		else if ((Boolean) enabledSource.getValue())
		{
			return ((DeviceType) typeSource.getValue()).getIcon(
				((Boolean) xSource.getValue()).booleanValue(),
				((Boolean) ySource.getValue()).booleanValue());
		}
		else
		{
			return Icons.blank.getIcon();
		}
	}
}
