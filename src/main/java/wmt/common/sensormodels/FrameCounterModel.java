/*
 * Builds a layout of typeTwo frame-counter definitions whose first four positions depend on two
 * constructor flags, followed by fixed definitions for indexes 5 to 10. Indexes 2, 3 and 4 each
 * have two definitions built from the same arguments. One of each pair is used when the first flag
 * is true, the other when it is false. getFields returns the layout's contents. getSize fails when
 * assertions are enabled and otherwise returns 0.
 */
package wmt.common.sensormodels;

import unnamed.Strings;

public final class FrameCounterModel
  implements FieldGroup
{
  /**
   * Unlike the other field groups here, this layout is created with 72 rather than 0.
   */
  private final FieldLayout entries = new FieldLayout(72);
  /**
   * descriptor1 and descriptor8 reuse the names of ExtendedStatusModel slot8 and slot21, which are
   * also typeTwo, but have their own descriptions.
   */
  public static final FieldDefinition descriptor1 = new FieldDefinition(1, 8, FieldDefinition.typeTwo, Strings.EXTENDED_8_NAME.format(new String[0]), Strings.FRAME_1_DESC.format(new String[0]), false, true);
  public static final FieldDefinition descriptor2 = new FieldDefinition(2, 8, FieldDefinition.typeTwo, Strings.FRAME_2_NAME.format(new String[0]), Strings.FRAME_2_DESC_1.format(new String[0]) + Strings.FRAME_2_DESC_2.format(new String[0]) + Strings.FRAME_2_DESC_3.format(new String[0]) + Strings.FRAME_2_DESC_4.format(new String[0]), false, true);
  /**
   * Built from the same arguments as descriptor2 but is a separate object, and only the
   * constructor's first flag decides which of the two is added. descriptor5 and descriptor7 mirror
   * descriptor4 and descriptor6 in the same way.
   */
  public static final FieldDefinition descriptor3 = new FieldDefinition(2, 8, FieldDefinition.typeTwo, Strings.FRAME_2_NAME.format(new String[0]), Strings.FRAME_2_DESC_1.format(new String[0]) + Strings.FRAME_2_DESC_2.format(new String[0]) + Strings.FRAME_2_DESC_3.format(new String[0]) + Strings.FRAME_2_DESC_4.format(new String[0]), false, true);
  public static final FieldDefinition descriptor4 = new FieldDefinition(3, 8, FieldDefinition.typeTwo, Strings.FRAME_3_NAME.format(new String[0]), Strings.FRAME_2_DESC_1.format(new String[0]) + Strings.FRAME_3_DESC_2.format(new String[0]) + Strings.FRAME_3_DESC_3.format(new String[0]) + Strings.FRAME_3_DESC_4.format(new String[0]), false, true);
  
  public static final FieldDefinition descriptor5 = new FieldDefinition(3, 8, FieldDefinition.typeTwo, Strings.FRAME_3_NAME.format(new String[0]), Strings.FRAME_2_DESC_1.format(new String[0]) + Strings.FRAME_3_DESC_2.format(new String[0]) + Strings.FRAME_3_DESC_3.format(new String[0]) + Strings.FRAME_3_DESC_4.format(new String[0]), false, true);
  
  public static final FieldDefinition descriptor6 = new FieldDefinition(4, 8, FieldDefinition.typeTwo, Strings.FRAME_4_NAME.format(new String[0]), Strings.FRAME_2_DESC_1.format(new String[0]) + Strings.FRAME_4_DESC_2.format(new String[0]) + Strings.FRAME_4_DESC_3.format(new String[0]), false, true);
  public static final FieldDefinition descriptor7 = new FieldDefinition(4, 8, FieldDefinition.typeTwo, Strings.FRAME_4_NAME.format(new String[0]), Strings.FRAME_2_DESC_1.format(new String[0]) + Strings.FRAME_4_DESC_2.format(new String[0]) + Strings.FRAME_4_DESC_3.format(new String[0]), false, true);
  public static final FieldDefinition descriptor8 = new FieldDefinition(5, 8, FieldDefinition.typeTwo, Strings.EXTENDED_21_NAME.format(new String[0]), Strings.FRAME_5_DESC.format(new String[0]), false, true);
  private static FieldDefinition descriptor9 = new FieldDefinition(6, 8, FieldDefinition.typeTwo, Strings.FRAME_6_NAME.format(new String[0]), Strings.FRAME_6_DESC_1.format(new String[0]) + Strings.FRAME_6_DESC_2.format(new String[0]) + Strings.FRAME_6_DESC_3.format(new String[0]), false, true);
  /**
   * descriptor9 to descriptor13 are private and added in every layout, covering indexes 6 to 10.
   */
  private static FieldDefinition descriptor10 = new FieldDefinition(7, 8, FieldDefinition.typeTwo, Strings.FRAME_7_NAME.format(new String[0]), Strings.FRAME_7_DESC_1.format(new String[0]) + Strings.FRAME_7_DESC_2.format(new String[0]) + " \tcollisions.", false, true);
  
  private static FieldDefinition descriptor11 = new FieldDefinition(8, 8, FieldDefinition.typeTwo, Strings.FRAME_8_NAME.format(new String[0]), Strings.FRAME_8_DESC_1.format(new String[0]) + Strings.FRAME_8_DESC_2.format(new String[0]) + Strings.FRAME_8_DESC_3.format(new String[0]), false, true);
  
  private static FieldDefinition descriptor12 = new FieldDefinition(9, 8, FieldDefinition.typeTwo, Strings.FRAME_9_NAME.format(new String[0]), Strings.FRAME_8_DESC_1.format(new String[0]) + Strings.FRAME_8_DESC_2.format(new String[0]) + Strings.FRAME_9_DESC_3.format(new String[0]), false, true);
  
  private static FieldDefinition descriptor13 = new FieldDefinition(10, 8, FieldDefinition.typeTwo, Strings.FRAME_10_NAME.format(new String[0]), Strings.FRAME_10_DESC_1.format(new String[0]) + Strings.FRAME_10_DESC_2.format(new String[0]) + Strings.FRAME_10_DESC_3.format(new String[0]), false, true);
  
  public FrameCounterModel(boolean paramBoolean1, boolean paramBoolean2)
  {
    this.entries.add(descriptor1);
    // Three layouts result. (true, true) adds indexes 1 and 2, advances by 8, then adds 4. (true,
    // false) adds 1, 2, 3 and 4. (false, either) adds 1, 2, 3 and 4 from the other set of objects
    // and ignores the second flag.
    if (paramBoolean1)
    {
      this.entries.add(descriptor2);
      if (paramBoolean2) {
        // Takes the place of index 3, so no definition with index 3 is added in this case.
        this.entries.advance(8);
      } else {
        this.entries.add(descriptor4);
      }
      this.entries.add(descriptor6);
    }
    else
    {
      this.entries.add(descriptor3);
      this.entries.add(descriptor5);
      this.entries.add(descriptor7);
    }
    // Indexes 5 to 10 follow in every case.
    this.entries.add(descriptor8);
    
    this.entries.add(descriptor9);
    
    this.entries.add(descriptor10);
    
    this.entries.add(descriptor11);
    
    this.entries.add(descriptor12);
    
    this.entries.add(descriptor13);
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
