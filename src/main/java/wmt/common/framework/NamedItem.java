/*
 * Contract for a comparable item that offers a title, an icon and a description for display.
 */
package wmt.common.framework;

import javax.swing.Icon;

public interface NamedItem extends Comparable, AvailabilityDetails,
		Describable
{
    String getTitle();
    Icon getIcon();
    String getDescription();
}
