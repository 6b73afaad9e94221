/*
 * Defines the switch sensor report layout: keys, names and field definitions line up by position,
 * with the timestamp at index 0 and the four counters at 1 to 4. Each instance builds its own
 * FieldLayout by advancing it by 8 and then adding the four fields in key order, and getFields
 * returns them from that layout.
 */
package unnamed;

import portal.publishers.Checkable;
import portal.publishers.NamedColumn;
import wmt.common.sensormodels.FieldDefinition;
import wmt.common.sensormodels.FieldGroup;
import wmt.common.sensormodels.FieldLayout;

/**
 * The field layout of the switch sensor status report.
 */
public final class SwitchSensorModel implements FieldGroup {
  /**
   * Held per instance, so each model gets its own layout, filled once by the constructor.
   */
  private final FieldLayout models = new FieldLayout(0);

  static {
    new NamedColumn("PORT_NAME", false);
  }

  public static Checkable revertiveSwitchCount =
      new NamedColumn("REVERTIVE_SWITCH_COUNT_TRANSITIONS", false);
  private static Checkable protectionSwitchCount =
      new NamedColumn("PROTECTION_SWITCH_COUNT_TRANSITIONS", false);
  private static Checkable eastSeconds =
      new NamedColumn("ON_EAST_SECONDS_TRANSITIONS", false);
  private static Checkable westSeconds =
      new NamedColumn("ON_WEST_SECONDS_TRANSITIONS", false);

  private static Checkable timestamp =
      new NamedColumn("TIEMSTAMP", false); // sic

  /**
   * COLUMNS refers to this same array object, so element changes through either name show in both.
   */
  public static Checkable keys[] =
      new Checkable[] { timestamp, revertiveSwitchCount,
                        protectionSwitchCount, eastSeconds, westSeconds };
  /**
   * The columns of a decoded report row: the leading timestamp, then one per field in layout
   * order (ResultsTablePanel.buildRows fills them in this order).
   */
  public static final Checkable[] COLUMNS = keys;
  /**
   * Formatted once when the class loads; the field definitions below read entries 1 to 4 by
   * position.
   */
  public static String[] names = new String[] {
    Strings.TIMESTAMP_COLUMN.format(), Strings.REVERTIVE_SWITCH_COUNT_COLUMN.format(),
    Strings.PROTECTION_SWITCH_COUNT_COLUMN.format(), Strings.ON_EAST_SECONDS_COLUMN.format(),
    Strings.ON_WEST_SECONDS_COLUMN.format()
  };

  /**
   * Each field takes the name at the same position as its key, so revertive uses the revertive
   * name.
   */
  private static FieldDefinition revertiveField =
      new FieldDefinition(1, 8, FieldDefinition.typeEight,
                          names[1], names[1], false, false);
  private static FieldDefinition protectionField =
      new FieldDefinition(2, 8, FieldDefinition.typeEight,
                          names[2], names[2], false, false);
  private static FieldDefinition eastField =
      new FieldDefinition(3, 8, FieldDefinition.typeEight,
                          names[3], names[3], false, false);
  private static FieldDefinition westField =
      new FieldDefinition(4, 8, FieldDefinition.typeEight,
                          names[4], names[4], false, false);

  public SwitchSensorModel() {
    // The advance step comes before the fields, and the fields follow key order so their positions
    // match keys and names.
    models.advance(8);
    models.add(revertiveField);
    models.add(protectionField);
    models.add(eastField);
    models.add(westField);
  }

  public final FieldDefinition[] getFields() {
    return models.toArray();
  }

  /**
   * Size and count are fixed values and do not follow the fields in the layout.
   */
  public final int getSize() {
    return 0;
  }

  public final int getCount() {
    return 63;
  }

  public final String getName() {
    return Strings.SWITCH_SENSOR_NAME.format();
  }
}
