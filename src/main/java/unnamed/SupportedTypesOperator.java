package unnamed;

import java.util.Arrays;

import portal.publishers.Operation2;

/**
 * Holds a cell holder and defines no members of its own.
 */
final class SupportedTypesOperator implements Operation2 {
    private ValueCellHolder holder;
}
