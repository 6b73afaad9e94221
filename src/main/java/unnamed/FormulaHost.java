/*
 * Declares what formula evaluation needs: properties, value resolution, a publisher and expression
 * evaluation.
 */
package unnamed;

import java.util.Map;

interface FormulaHost {
	Map getProperties();

	Decimal resolve(Object s);

	portal.publishers.Operation getPublisher();

	Object evaluate(AdTree expr, wmt.common.framework.MessageLevel level,
			int period, int index, Object currentScalar, Object sensor, Map values);
}
