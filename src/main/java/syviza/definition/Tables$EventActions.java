package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Event actions table, keyed by instance, with a severity threshold and the logic used to apply
 * it.
 */
public interface Tables$EventActions extends TableColumns, ExtendedRows {
    BracketedElement instance();
    ColumnRow unit();
    ColumnRow identity();
    ColumnRow definition();
    ColumnRow contextName();
    ColumnRow severityThreshold();
    ColumnRow severityThresholdLogic();
}
