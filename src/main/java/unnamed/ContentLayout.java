package unnamed;

import java.awt.FlowLayout;

/**
 * Lays the content of a sensor panel out in one left-aligned row: the menu icon, the status cell
 * and the rate labels, with small gaps between them.
 */
final class ContentLayout extends FlowLayout
{
    ContentLayout()
    {
        super(FlowLayout.LEFT, 4, 2);
    }
}
