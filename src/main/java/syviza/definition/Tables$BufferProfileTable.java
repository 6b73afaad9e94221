package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Buffer profile table, keyed by instance, with one port limit and per-queue settings.
 */
public interface Tables$BufferProfileTable extends TableColumns, ExtendedRows {
	BracketedElement instance();
	
	ColumnRow portLimit();
	
	/**
	 * There are eight queues, numbered 0 to 7, and each has a guaranteed value; add or remove them
	 * only as a set.
	 */
	ColumnRow guaranteedQ0();
	ColumnRow guaranteedQ1();
	ColumnRow guaranteedQ2();
	ColumnRow guaranteedQ3();
	ColumnRow guaranteedQ4();
	ColumnRow guaranteedQ5();
	ColumnRow guaranteedQ6();
	ColumnRow guaranteedQ7();
	
	/**
	 * Shared enable flags follow the same 0 to 7 queue numbering as the guaranteed values.
	 */
	ColumnRow useSharedEnQ0();
	ColumnRow useSharedEnQ1();
	ColumnRow useSharedEnQ2();
	ColumnRow useSharedEnQ3();
	ColumnRow useSharedEnQ4();
	ColumnRow useSharedEnQ5();
	ColumnRow useSharedEnQ6();
	ColumnRow useSharedEnQ7();
}
