/*
 * Supplies a new Decimal of 64 on each call and ignores the constructor argument.
 */
package unnamed;

final class Constant64Supplier
	implements portal.publishers.Operation2
{
	Constant64Supplier(ConfigPanel3 filterContext)
	{
	}
	
	public Object operate()
	{
		return new Decimal(64.0);
	}
}
