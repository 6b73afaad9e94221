package unnamed;

import portal.publishers.NullableValue;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;
import wmt.common.framework.ZonedDate;

/**
 * Operation over a single table that reads and writes its historyResetDate bytes as a timestamp
 * model.
 */
final class NcmLsSide implements Operation
{
  private Table operand;

  // Construct an op over the given table.
  //
  NcmLsSide(Table table) {
    operand = table;
  }

  //Build the operand list
  //
  public Stateful[] getOperands() {
    // The table is the only operand, so it is the only state this operation depends on.
    return new Stateful[] { operand };
  } // getOperands()


  // decodes the table's column bytes into a date model.
  //
  private NullableValue loadModel() {
    // An empty byte array (as written by inverse for a null model) fails to decode and so comes
    // back as an empty model.
    byte[] columnBytes = BytesBinding.readBytes(HistoryResetType.historyResetDate, operand);
    ZonedDate date;
    try {
      date = BinaryCodec.decodeTimestamp(columnBytes);
      return (NullableValue.create(date));
    }
    catch (Exception decodeEx) {
      // bytes that cannot be decoded give an empty model
      return (NullableValue.create(null));
    }
  } // loadModel()


  // encodes the date model and writes the bytes back to the table.
  //
  public void inverse(Object value) {
    final NullableValue modelValue = (NullableValue) value;
    // A null model is stored as zero bytes, which loadModel turns back into an empty model.
    if (modelValue._x == null) {
      // zero-length byte[] stands for no value.
      //
      byte[] bytes = new byte[0];
      BytesBinding.writeBytes(HistoryResetType.historyResetDate, bytes, operand);
    }
    else {
      ZonedDate date = (ZonedDate) modelValue._x;
      byte[] bytes = BinaryCodec.encodeTimestamp(date);
      BytesBinding.writeBytes(HistoryResetType.historyResetDate, bytes, operand);
    }
  } // inverse();


  // calculate the operation - returns a model wrapping the decoded bytes.
  //
  public Object operate() {
    // Each call decodes the table bytes again; nothing is cached.
    return (loadModel());
  } // operate()

} // NcmLsSide
