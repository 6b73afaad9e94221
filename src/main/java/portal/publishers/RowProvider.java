/*
 * Contract for looking up rows by key, refining them, and reporting sources and limit.
 */
package portal.publishers;

import java.util.List;

public interface RowProvider {

   public List lookupRows(Object key);

   public List refineRows(List existingRows, Object newKey);

   public Subscribable[] getSources();

   public Integer getLimit();
}
