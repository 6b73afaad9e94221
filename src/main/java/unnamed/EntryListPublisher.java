package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.ExtendedRows;
import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Build ItemKey list according to rows in table(has 4 column)
 */
public class EntryListPublisher implements Operation2 {

	/**
	 * Result table
	 */
	private Table source;

	/**
	 * Constructing EntryListPublisher according result table in parameter
	 * 
	 * @param source
	 *            - result of query
	 */
	EntryListPublisher(Table source) {
		this.source = source;
	}

	public EntryListPublisher() {
	}

	/**
	 * Operating table rows(must have 4 columns) to ItemKey list
	 */
	public Object operate() {
		return buildEntries(source);
	}

	/**
	 * constructing ValueCell for EntryListPublisher
	 * 
	 * @param context
	 * @return
	 */
	public static ValueCell create(Scope context) {
		ExtendedRows rows = context.tableAll(new ObjectDef[]{MibDefinitions.ENTRY_BIT_LEVEL_INDEX, MibDefinitions.ENTRY_BIT_LENGTH, MibDefinitions.ENTRY_ITEM_CODE, MibDefinitions.ENTRY_PARITY});
		return new OperationNode(new EntryListPublisher(rows), rows);
	}

	/**
	 * Parsing table to List<ItemKey>, stopping at the first row with a zero
	 * bit level index
	 * 
	 * @param source -
	 *            result table with 4 columns and rows
	 * @return list of entries according to rows in table
	 * 
	 * @see Table#size2() - number of rows in table
	 * @see Table#getValue(int, ObjectDef)
	 * @see ItemKey
	 * @see ParityType#forValue(int)
	 */
	private static List buildEntries(Table source) {
		List result = new ArrayList();
		for (int i = 0; i < source.size2(); i++) {
			int bitLevelIndex = ((Decimal) source.getValue(i,
					MibDefinitions.ENTRY_BIT_LEVEL_INDEX)).intValue();
			int bitLength = ((Decimal) source.getValue(i,
					MibDefinitions.ENTRY_BIT_LENGTH)).intValue();
			int itemCode = ((Decimal) source.getValue(i,
					MibDefinitions.ENTRY_ITEM_CODE)).intValue();
			int parity = ((Decimal) source.getValue(i,
					MibDefinitions.ENTRY_PARITY)).intValue();
			if (bitLevelIndex == 0)
				break;
			try {
				result.add(new ItemKey(itemCode, bitLength, ParityType
						.forValue(parity), bitLevelIndex));
			} catch (Exception ex) {
				System.out.println(Strings.ENTRY_LIST_ERROR.format(new String[0]) + " "
						+ ex.getMessage());
			}
		}
		return result;
	}
}
