/*
 * Framework service with a single count query, which may fail with FrameworkException.
 */
package unnamed;

import wmt.common.framework.FrameworkException;
import wmt.common.framework.FrameworkService;

public interface ServiceCounter extends FrameworkService {

	int count() throws FrameworkException;
}
