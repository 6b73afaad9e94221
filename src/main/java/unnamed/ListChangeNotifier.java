/*
 * Sends the ListDataListener it is given a contents-changed event over the model's whole item
 * range.
 */
package unnamed;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/*packaged*/ final class ListChangeNotifier
  implements ValueSink
{
  /**
   * With no items, the event's end index is -1.
   */
  public final void accept(Object paramObject)
  {
    ((ListDataListener)paramObject).contentsChanged(new ListDataEvent(this.model, 0, 0, this.model.items.size() - 1));
  }

  ListChangeNotifier(FilterableListModel paramFilterableListModel)
  {
    this.model = paramFilterableListModel;
  }

  private FilterableListModel model;
}
