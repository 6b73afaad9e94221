package portal.publishers;

import unnamed.Decimal;
import unnamed.DisplayFlags;

/**
* translates a decimal value (1 or 0) to a flag
*/
final class DecimalToFlag implements ReflectiveInvoker
{
public final Object invoke(Object in)
{
	// Only exactly 1 maps to true; 0, 2 or -1 all give false.
	return DisplayFlags.box(((Decimal) in).intValue() == 1);
}
}
