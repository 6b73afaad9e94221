package portal.diagnostics.ethernet;

import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;

import unnamed.NumberUtil;
import unnamed.Converter;
import unnamed.ObjectIdentifier2;

/**
 * Extract the first table index of the row.
 */
final class FirstFieldExtractor implements Converter
{
  /**
   * The panel argument is unused.
   */
  FirstFieldExtractor(final EthernetDiagnostics obj)
  {}

  /**
   * Extract the first table index of the row.
   * @param valueTuple The row values.
   * @return the first index of the row
   */
  public Object convert(final RowValues valueTuple)
  {
    // The index must be an ObjectIdentifier2; only element 0 is returned, boxed.
    final ObjectIdentifier2 index = (ObjectIdentifier2)valueTuple.getValue2(RadioPublishedTable.INDEX);
    return NumberUtil.boxInt(index.getInt(0));
  }
}
