package wmt.common.gui.views;

import portal.publishers.TableColumns;
import portal.publishers.ColumnRow;

/**
 * Holds the column accessors of the IP routing table model.
 */
public final class IpRoutingTable
{
	private IpRoutingTable()
	{
	}

	/**
	 * Column accessors of the IP routing table model.
	 */
	public interface Table
		extends TableColumns
	{

		public abstract ColumnRow destination();

		public abstract ColumnRow subnetMask();

		public abstract ColumnRow zzz();

		public abstract ColumnRow ok();
	}
}
