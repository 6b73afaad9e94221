/*
 * Exposes an ObjectFilter from whatever object implements this interface.
 */
package portal.publishers;

import unnamed.ObjectFilter;

public interface HasFilter {
    public ObjectFilter getFilter();
}
