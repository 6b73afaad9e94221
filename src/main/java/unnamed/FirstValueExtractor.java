/*
 * Turns a row into a boxed int, taken from position 0 of the identifier in the row's index column.
 */
package unnamed;

final class FirstValueExtractor implements Converter {
   public final Object convert(portal.publishers.RowValues row) {
      ObjectIdentifier2 identifier = (ObjectIdentifier2)row.getValue2(portal.publishers.RadioPublishedTable.INDEX_COLUMN);
      return NumberUtil.boxInt(identifier.getInt(0));
   }
}
