/*
 * Contract for component holders that bind to a Table and a ValueCell together.
 */
package portal.ui.widgets;

import portal.publishers.Table;
import portal.publishers.ValueCell;

public interface PublisherBindable
    extends ComponentHolder
{

    public abstract void bind(Table table, ValueCell valuepublisher);
}
