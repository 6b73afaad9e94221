package unnamed;

import wmt.common.framework.ServiceModel;
import wmt.common.framework.ZonedDate;

/**
 * A service that tells which times are selected, for models that keep only the events at those
 * times.
 */
public interface SelectionFilter extends ServiceModel {
    boolean accepts(ZonedDate date);
}
