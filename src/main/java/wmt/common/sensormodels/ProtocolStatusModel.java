/*
 * Defines nine typeOne protocol-status definitions, indexes 1 to 9, and each instance adds them to
 * its layout in index order for getFields. Each description is built by concatenating several
 * Strings entries, and neighbouring descriptors share some of those pieces. getCount is fixed at
 * 2, and getName shares the string used by ExtendedStatusModel and FrameCounterModel.
 */
package wmt.common.sensormodels;

import unnamed.Strings;

public final class ProtocolStatusModel
  implements FieldGroup
{
  private final FieldLayout entries = new FieldLayout(0);
  /**
   * The names of descriptors 1, 3, 2, 6, 8 and 7 are reused, in that order, by ExtendedStatusModel
   * slots 9 to 11 and 22 to 24.
   */
  public static final FieldDefinition descriptor1 = new FieldDefinition(1, 8, 
    FieldDefinition.typeOne, Strings.PROTOCOL_1_NAME.format(new String[0]), 
    Strings.PROTOCOL_1_DESC_1.format(new String[0]) + Strings.PROTOCOL_1_DESC_2.format(new String[0]) + 
    Strings.PROTOCOL_1_DESC_3.format(new String[0]), true, 
    false);
  /**
   * Descriptors 1 to 3 share PROTOCOL_1_DESC_1 as their first piece, and descriptors 2 and 3 also
   * share PROTOCOL_2_DESC_2.
   */
  public static final FieldDefinition descriptor2 = new FieldDefinition(2, 8, 
    FieldDefinition.typeOne, Strings.PROTOCOL_2_NAME.format(new String[0]), 
    Strings.PROTOCOL_1_DESC_1.format(new String[0]) + Strings.PROTOCOL_2_DESC_2.format(new String[0]) + 
    Strings.PROTOCOL_2_DESC_3.format(new String[0]), false, 
    false);
  /**
   * The closing word is a literal string with a leading tab rather than a Strings entry.
   * descriptor5 and descriptor6 end the same way.
   */
  public static final FieldDefinition descriptor3 = new FieldDefinition(3, 8, 
    FieldDefinition.typeOne, Strings.PROTOCOL_3_NAME.format(new String[0]), 
    Strings.PROTOCOL_1_DESC_1.format(new String[0]) + Strings.PROTOCOL_2_DESC_2.format(new String[0]) + 
    Strings.PROTOCOL_3_DESC_3.format(new String[0]) + Strings.PROTOCOL_3_DESC_4.format(new String[0]) + " \taddresses.", 
    false, false);
  public static final FieldDefinition descriptor4 = new FieldDefinition(4, 8, 
    FieldDefinition.typeOne, Strings.PROTOCOL_4_NAME.format(new String[0]), Strings.PROTOCOL_4_DESC_1.format(new String[0]) + 
    Strings.PROTOCOL_4_DESC_2.format(new String[0]), 
    false, false);
  /**
   * descriptor5 is the only one passing true as the last argument. descriptor1 and descriptor6 are
   * the only ones passing true as the sixth.
   */
  public static final FieldDefinition descriptor5 = new FieldDefinition(5, 8, 
    FieldDefinition.typeOne, Strings.PROTOCOL_5_NAME.format(new String[0]), 
    Strings.PROTOCOL_5_DESC_1.format(new String[0]) + Strings.PROTOCOL_5_DESC_2.format(new String[0]) + 
    Strings.PROTOCOL_5_DESC_3.format(new String[0]) + " \tprotocol.", 
    false, true);
  public static final FieldDefinition descriptor6 = new FieldDefinition(6, 8, 
    FieldDefinition.typeOne, Strings.PROTOCOL_6_NAME.format(new String[0]), 
    Strings.PROTOCOL_6_DESC_1.format(new String[0]) + Strings.PROTOCOL_6_DESC_2.format(new String[0]) + 
    Strings.PROTOCOL_6_DESC_3.format(new String[0]) + Strings.PROTOCOL_6_DESC_4.format(new String[0]) + " \tsent.", true, 
    false);
  /**
   * Descriptors 6 to 8 start with PROTOCOL_6_DESC_1, and descriptors 7 and 8 also share
   * PROTOCOL_7_DESC_2.
   */
  public static final FieldDefinition descriptor7 = new FieldDefinition(7, 8, 
    FieldDefinition.typeOne, Strings.PROTOCOL_7_NAME.format(new String[0]), 
    Strings.PROTOCOL_6_DESC_1.format(new String[0]) + Strings.PROTOCOL_7_DESC_2.format(new String[0]) + Strings.PROTOCOL_7_DESC_3.format(new String[0]) + 
    Strings.PROTOCOL_7_DESC_4.format(new String[0]), false, 
    false);
  public static final FieldDefinition descriptor8 = new FieldDefinition(8, 8, 
    FieldDefinition.typeOne, Strings.PROTOCOL_8_NAME.format(new String[0]), 
    Strings.PROTOCOL_6_DESC_1.format(new String[0]) + Strings.PROTOCOL_7_DESC_2.format(new String[0]) + Strings.PROTOCOL_8_DESC_3.format(new String[0]) + 
    Strings.PROTOCOL_8_DESC_4.format(new String[0]) + Strings.PROTOCOL_8_DESC_5.format(new String[0]) + Strings.PROTOCOL_8_DESC_6.format(new String[0]), false, 
    false);
  public static final FieldDefinition descriptor9 = new FieldDefinition(9, 8, 
    FieldDefinition.typeOne, Strings.PROTOCOL_9_NAME.format(new String[0]), Strings.PROTOCOL_9_DESC_1.format(new String[0]) + 
    Strings.PROTOCOL_9_DESC_2.format(new String[0]), false, 
    false);
  
  /**
   * Added in index order, 1 to 9.
   */
  public ProtocolStatusModel()
  {
    this.entries.add(descriptor1);
    this.entries.add(descriptor2);
    this.entries.add(descriptor3);
    this.entries.add(descriptor4);
    this.entries.add(descriptor5);
    this.entries.add(descriptor6);
    this.entries.add(descriptor7);
    this.entries.add(descriptor8);
    this.entries.add(descriptor9);
  }
  
  public FieldDefinition[] getFields()
  {
    return this.entries.toArray();
  }
  
  public int getSize()
  {
    // With assertions enabled any call throws AssertionError; without them the result is 0.
    assert (false);
    
    return 0;
  }
  
  public int getCount()
  {
    return 2;
  }
  
  public String getName()
  {
    return Strings.SENSOR_MODEL_NAME.format(new String[0]);
  }
}
