/*
 * Holds a shared empty PropertyMap; loading the class also constructs a ValueHolder3 around a
 * false flag.
 */
package portal.diagnostics.dac;

import unnamed.DisplayFlags;
import unnamed.PropertyMap;
import unnamed.ValueHolder3;

public final class DacDiagnosticsConstants
{
	public static final PropertyMap emptyValue = new PropertyMap();
	static {
		new ValueHolder3(DisplayFlags.box(false));
	}
}
