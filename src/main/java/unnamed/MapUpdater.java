/*
 * Callback contract for applying a row's values to a target HashMap, with a boolean option.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.RowValues;

interface MapUpdater {
	void apply(HashMap target, boolean flag, RowValues row, Map values);
}
