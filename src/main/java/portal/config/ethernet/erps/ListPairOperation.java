/*
 * Each call builds a new UsedValueValidator from the list in the left cell, the current value of
 * the right cell and the formatted VALUE_IN_USE message; a left value that is not a List fails the
 * cast.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.Strings;
import unnamed.UsedValueValidator;

/**
 * Builds a UsedValueValidator from the current list and the current value.
 */
final class ListPairOperation implements Operation2 {

	private portal.publishers.ValueCell left;
	private portal.publishers.ValueCell right;
	
	ListPairOperation(CfmDomainPanel panel, ValueCell left, ValueCell right) {
		this.left = left;
		this.right = right;
	}

	public final Object operate() {
		return new UsedValueValidator((List) left.getValue(), right.getValue(), Strings.VALUE_IN_USE.format(new String[0]));		
	}
}
