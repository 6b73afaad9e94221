/*
 * Computes a map from frequency band type to RangePair and rebuilds it from its cells and tables
 * on every operate call. When the band table is enabled, each entry row yields one pair: from the
 * positive and negative operand sets in custom mode, from the level row at the same index when one
 * exists, and otherwise derived from scale and offset. When it is disabled, a single pair is built
 * for one band type from the base value and offsets cells. getOperands lists every input, and
 * writes back through inverse are ignored.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

final class TributaryCalculator implements Operation {
  private final ValueCell isCustom;
  private final OperandSet positiveTable;
  private final Table levels;
  private final ValueCell enabled;
  private final Table entries;
  private final ValueCell offsets;
  private final ValueCell baseValue;
  private final ValueCell useDefault;
  private final ValueCell scale;
  private final ValueCell offset;
  private final OperandSet negativeTable;

  TributaryCalculator(
      Table levels, ValueCell enabled, Table entries, ValueCell offsets, ValueCell baseValue,
      ValueCell useDefault, ValueCell scale, ValueCell offset, ValueCell isCustom,
      OperandSet positive, OperandSet negative) {
    this.levels = levels;
    this.enabled = enabled;
    this.entries = entries;
    this.offsets = offsets;
    this.baseValue = baseValue;
    this.useDefault = useDefault;
    this.scale = scale;
    this.offset = offset;
    this.isCustom = isCustom;
    // Both operand sets are rebuilt with isCustom as an extra operand.
    this.positiveTable = positive.withOperands(isCustom);
    this.negativeTable = negative.withOperands(isCustom);
  }

  private Map buildMap() {
    Map result = new HashMap(); // <FrequencyBandType, RangePair>
    // enabled must hold a non-null Boolean, or the cast or unboxing fails.
    if( ( (Boolean) enabled.getValue()).booleanValue() ) {
      for( int i = 0; i < entries.size2(); ++i ) {
        // Rows with the same band type overwrite earlier rows in the map.
        FrequencyBandType type = (FrequencyBandType) entries.getValue(i,
            MibDefinitions.BAND_TYPE);
        // Like every decimal read here, start and end pass through unsignedDecimal before use.
        Decimal start = BinaryCodec.unsignedDecimal( (Decimal) entries.getValue(
            i, MibDefinitions.BAND_START) );
        Decimal end = BinaryCodec.unsignedDecimal( (Decimal) entries.getValue(i,
            MibDefinitions.BAND_END) );
        // In custom mode every row stores the same four operand values under its own type, and
        // start and end are unused; otherwise level rows pair with entry rows by index, so entry
        // rows beyond the level table fall through to addEntry.
        if( ( (Boolean) isCustom.getValue() ).booleanValue() ) { // custom
          result.put( type,
              new RangePair(
                  (Decimal) positiveTable.getSum().getValue(),
                  (Decimal) positiveTable.getProduct().getValue(),
                  (Decimal) negativeTable.getSum().getValue(),
                  (Decimal) negativeTable.getProduct().getValue() ) );
        } else {
          // custom not enabled
          if( i < levels.size2() ) {
            // there is a table level defined here
            Decimal min = BinaryCodec.unsignedDecimal( (Decimal) levels.getValue(
                i, MibDefinitions.LEVEL_MIN) );
            Decimal max = BinaryCodec.unsignedDecimal( (Decimal) levels.getValue(
                i, MibDefinitions.LEVEL_MAX) );
            // The band's range runs from start to end and the level's from min to max.
            result.put(type, new RangePair(start, end, min, max) );
          } else {
            // no table level for this range, derive one
            addEntry(result, type, start, end);
          }
        }
      }
    } else {
      // entire table disabled, table ranges are not applicable
      Decimal entireStart = BinaryCodec.unsignedDecimal( (Decimal) baseValue.getValue() );
      // With the table disabled, baseValue supplies the start and offsets the end of the single
      // range.
      Decimal entireEnd = BinaryCodec.unsignedDecimal( (Decimal) offsets.getValue() );
      FrequencyBandType type = null;
      // A failing fromFlag, or a null or non-Boolean useDefault, falls back to LOW_BAND.
      try {
        type = FrequencyBandType.fromFlag( ( (Boolean) useDefault.getValue() ).booleanValue() );
      } catch(Exception e) {
        type = FrequencyBandType.LOW_BAND;
      }
      if( ( (Boolean) isCustom.getValue() ).booleanValue() ) {
        // custom table
        result.put( type,
            new RangePair(
                (Decimal) positiveTable.getSum().getValue(),
                (Decimal) positiveTable.getProduct().getValue(),
                (Decimal) negativeTable.getSum().getValue(),
                (Decimal) negativeTable.getProduct().getValue()
                ) );
      } else {
        // standard table
        addEntry(result, type, entireStart, entireEnd);
      }
    }
    return result;
  }

  private void addEntry(Map target, FrequencyBandType type, Decimal start, Decimal end) {
    // max is end plus scaledTerm and min is start plus scaledTermAlt, both from type, scale and
    // offset; the pair is stored as start, end, max, min. For example, start 10, end 20 and terms
    // 2 and 1 give max 22 and min 11.
    Decimal max = end.add(
        PublisherFactory3.scaledTerm(type,
            (Decimal) scale.getValue(), (Decimal) offset.getValue() ) );
    Decimal min = start.add(
        PublisherFactory3.scaledTermAlt(type,
            (Decimal) scale.getValue(), (Decimal) offset.getValue() ) );
    target.put(type, new RangePair(start, end, max, min) );
  }

  public Stateful[] getOperands() {
    // Besides the plain inputs, the product and sum cells of both operand sets are listed.
    return new Stateful[] {
        entries, enabled, levels, offsets, baseValue, useDefault,
        scale, offset, isCustom, positiveTable.getProduct(), positiveTable.getSum(),
        negativeTable.getProduct(), negativeTable.getSum() 
    };
  }

  /**
   * Values written back are dropped.
   */
  public void inverse(Object value) {
    // no inverse
  }

  public Object operate() {
    return buildMap();
  }

}
