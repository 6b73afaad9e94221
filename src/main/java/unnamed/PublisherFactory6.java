/*
 * Builds a row publisher from a checkable and a search item.
 */
package unnamed;

import portal.publishers.Checkable;
import portal.publishers.RowValues;

public interface PublisherFactory6 {
     
    RowValues createPublisher(Checkable checkable, Object searchItem);

}
