/*
 * Defines up to 64 numbered status fields. There are 40 fixed slots, plus three groups of eight
 * per-queue slots numbered 41 to 64 when the loaded object definitions report version 5.20 or
 * later. That choice is made once, at class load, from definitionsVersion. The same flag controls
 * the static block that builds the groups, the constructor that adds them, and the slotCount
 * behind getSize. Each instance adds every field to its own layout in index order, and getFields
 * returns the layout's contents.
 */
package wmt.common.sensormodels;

import java.util.StringTokenizer;

import unnamed.ObjectDefinitions;
import unnamed.Strings;

import syviza.definition.MibDefinitions;

public final class ExtendedStatusModel
  implements FieldGroup
{
  private final FieldLayout entries = new FieldLayout(0);
  /**
   * Slots 1 to 40 are numbered by their first argument, and each passes 8 as the second. slot8 and
   * slot21 are typeTwo, slots 9 to 11 and 22 to 24 are typeOne, and the rest are typeThree.
   */
  public static final FieldDefinition slot1 = new FieldDefinition(1, 8, FieldDefinition.typeThree, Strings.EXTENDED_1_NAME.format(new String[0]), Strings.EXTENDED_1_DESC.format(new String[0]), false, true);
  public static final FieldDefinition slot2 = new FieldDefinition(2, 8, FieldDefinition.typeThree, Strings.EXTENDED_2_NAME.format(new String[0]), Strings.EXTENDED_2_DESC.format(new String[0]), false, true);
  public static final FieldDefinition slot3 = new FieldDefinition(3, 8, FieldDefinition.typeThree, Strings.EXTENDED_3_NAME.format(new String[0]), Strings.EXTENDED_3_DESC.format(new String[0]), false, true);
  public static final FieldDefinition slot4 = new FieldDefinition(4, 8, FieldDefinition.typeThree, Strings.EXTENDED_4_NAME.format(new String[0]), Strings.EXTENDED_4_DESC.format(new String[0]), false, true);
  public static final FieldDefinition slot5 = new FieldDefinition(5, 8, FieldDefinition.typeThree, Strings.EXTENDED_5_NAME.format(new String[0]), Strings.EXTENDED_5_DESC.format(new String[0]), false, true);
  public static final FieldDefinition slot6 = new FieldDefinition(6, 8, FieldDefinition.typeThree, Strings.EXTENDED_6_NAME.format(new String[0]), Strings.EXTENDED_6_DESC.format(new String[0]), false, true);
  public static final FieldDefinition slot7 = new FieldDefinition(7, 8, FieldDefinition.typeThree, Strings.EXTENDED_7_NAME.format(new String[0]), Strings.EXTENDED_7_DESC.format(new String[0]), false, true);
  /**
   * slot8 shares its name string with FrameCounterModel.descriptor1, and slot21 shares its name
   * with descriptor8 there; both are typeTwo in that class too.
   */
  public static final FieldDefinition slot8 = new FieldDefinition(8, 8, FieldDefinition.typeTwo, Strings.EXTENDED_8_NAME.format(new String[0]), Strings.EXTENDED_8_DESC.format(new String[0]), false, true);
  /**
   * Slots 9 to 11 and 22 to 24 reuse the names of ProtocolStatusModel descriptors 1, 3, 2, 6, 8
   * and 7, with the same typeOne, but have their own descriptions.
   */
  public static final FieldDefinition slot9 = new FieldDefinition(9, 8, FieldDefinition.typeOne, Strings.PROTOCOL_1_NAME.format(new String[0]), Strings.EXTENDED_9_DESC.format(new String[0]), false, false);
  public static final FieldDefinition slot10 = new FieldDefinition(10, 8, FieldDefinition.typeOne, Strings.PROTOCOL_3_NAME.format(new String[0]), Strings.EXTENDED_10_DESC.format(new String[0]), false, false);
  public static final FieldDefinition slot11 = new FieldDefinition(11, 8, FieldDefinition.typeOne, Strings.PROTOCOL_2_NAME.format(new String[0]), Strings.EXTENDED_11_DESC.format(new String[0]), false, false);
  /**
   * Some slots are private and non-final. They are still added to every layout but cannot be
   * reached from outside the class.
   */
  private static FieldDefinition slot12 = new FieldDefinition(12, 8, FieldDefinition.typeThree, Strings.EXTENDED_12_NAME.format(new String[0]), Strings.EXTENDED_12_DESC.format(new String[0]), false, false);
  public static final FieldDefinition slot13 = new FieldDefinition(13, 8, FieldDefinition.typeThree, Strings.EXTENDED_13_NAME.format(new String[0]) + " ", Strings.EXTENDED_13_DESC.format(new String[0]) + " ", false, false);
  public static final FieldDefinition slot14 = new FieldDefinition(14, 8, FieldDefinition.typeThree, Strings.EXTENDED_14_NAME.format(new String[0]), Strings.EXTENDED_14_DESC.format(new String[0]), false, true);
  private static FieldDefinition slot15 = new FieldDefinition(15, 8, FieldDefinition.typeThree, Strings.EXTENDED_15_NAME.format(new String[0]), Strings.EXTENDED_15_DESC.format(new String[0]), false, true);
  public static final FieldDefinition slot16 = new FieldDefinition(16, 8, FieldDefinition.typeThree, Strings.EXTENDED_16_NAME.format(new String[0]), Strings.EXTENDED_16_DESC.format(new String[0]), false, true);
  public static final FieldDefinition slot17 = new FieldDefinition(17, 8, FieldDefinition.typeThree, Strings.EXTENDED_17_NAME.format(new String[0]), Strings.EXTENDED_17_DESC.format(new String[0]), false, true);
  private static FieldDefinition slot18 = new FieldDefinition(18, 8, FieldDefinition.typeThree, Strings.EXTENDED_18_NAME.format(new String[0]), Strings.EXTENDED_18_DESC.format(new String[0]), false, true);
  private static FieldDefinition slot19 = new FieldDefinition(19, 8, FieldDefinition.typeThree, Strings.EXTENDED_19_NAME.format(new String[0]), Strings.EXTENDED_19_DESC.format(new String[0]) + " ", false, false);
  private static FieldDefinition slot20 = new FieldDefinition(20, 8, FieldDefinition.typeThree, Strings.EXTENDED_20_NAME.format(new String[0]), Strings.EXTENDED_20_DESC.format(new String[0]), false, true);
  public static final FieldDefinition slot21 = new FieldDefinition(21, 8, FieldDefinition.typeTwo, Strings.EXTENDED_21_NAME.format(new String[0]), Strings.EXTENDED_21_DESC.format(new String[0]) + " ", false, true);
  public static final FieldDefinition slot22 = new FieldDefinition(22, 8, FieldDefinition.typeOne, Strings.PROTOCOL_6_NAME.format(new String[0]), Strings.EXTENDED_22_DESC.format(new String[0]), false, false);
  public static final FieldDefinition slot23 = new FieldDefinition(23, 8, FieldDefinition.typeOne, Strings.PROTOCOL_8_NAME.format(new String[0]), Strings.EXTENDED_23_DESC.format(new String[0]), false, false);
  public static final FieldDefinition slot24 = new FieldDefinition(24, 8, FieldDefinition.typeOne, Strings.PROTOCOL_7_NAME.format(new String[0]), Strings.EXTENDED_24_DESC.format(new String[0]), false, false);
  private static FieldDefinition slot25 = new FieldDefinition(25, 8, FieldDefinition.typeThree, Strings.EXTENDED_25_NAME.format(new String[0]), Strings.EXTENDED_25_DESC.format(new String[0]), false, false);
  public static final FieldDefinition slot26 = new FieldDefinition(26, 8, FieldDefinition.typeThree, Strings.EXTENDED_26_NAME.format(new String[0]), Strings.EXTENDED_26_DESC.format(new String[0]), false, false);
  private static FieldDefinition slot27 = new FieldDefinition(27, 8, FieldDefinition.typeThree, Strings.EXTENDED_27_NAME.format(new String[0]), Strings.EXTENDED_27_DESC.format(new String[0]), false, false);
  private static FieldDefinition slot28 = new FieldDefinition(28, 8, FieldDefinition.typeThree, Strings.EXTENDED_28_NAME.format(new String[0]), Strings.EXTENDED_28_DESC.format(new String[0]), false, false);
  private static FieldDefinition slot29 = new FieldDefinition(29, 8, FieldDefinition.typeThree, Strings.EXTENDED_29_NAME.format(new String[0]), Strings.EXTENDED_29_DESC.format(new String[0]), false, false);
  private static FieldDefinition slot30 = new FieldDefinition(30, 8, FieldDefinition.typeThree, Strings.EXTENDED_30_NAME.format(new String[0]), Strings.EXTENDED_30_DESC.format(new String[0]), false, false);
  private static FieldDefinition slot31 = new FieldDefinition(31, 8, FieldDefinition.typeThree, Strings.EXTENDED_31_NAME.format(new String[0]), Strings.EXTENDED_31_DESC.format(new String[0]), false, false);
  private static FieldDefinition slot32 = new FieldDefinition(32, 8, FieldDefinition.typeThree, Strings.EXTENDED_32_NAME.format(new String[0]), Strings.EXTENDED_32_DESC.format(new String[0]), false, false);
  /**
   * Slots 33 to 40 fill one QUEUE_NAME and QUEUE_DESC template with Q0 to Q7 in order.
   */
  public static final FieldDefinition slot33 = new FieldDefinition(33, 8, FieldDefinition.typeThree, Strings.QUEUE_NAME.format(new String[] { "Q0" }), Strings.QUEUE_DESC.format(new String[] { "Q0" }), false, true);
  public static final FieldDefinition slot34 = new FieldDefinition(34, 8, FieldDefinition.typeThree, Strings.QUEUE_NAME.format(new String[] { "Q1" }), Strings.QUEUE_DESC.format(new String[] { "Q1" }), false, true);
  public static final FieldDefinition slot35 = new FieldDefinition(35, 8, FieldDefinition.typeThree, Strings.QUEUE_NAME.format(new String[] { "Q2" }), Strings.QUEUE_DESC.format(new String[] { "Q2" }), false, true);
  public static final FieldDefinition slot36 = new FieldDefinition(36, 8, FieldDefinition.typeThree, Strings.QUEUE_NAME.format(new String[] { "Q3" }), Strings.QUEUE_DESC.format(new String[] { "Q3" }), false, true);
  public static final FieldDefinition slot37 = new FieldDefinition(37, 8, FieldDefinition.typeThree, Strings.QUEUE_NAME.format(new String[] { "Q4" }), Strings.QUEUE_DESC.format(new String[] { "Q4" }), false, true);
  public static final FieldDefinition slot38 = new FieldDefinition(38, 8, FieldDefinition.typeThree, Strings.QUEUE_NAME.format(new String[] { "Q5" }), Strings.QUEUE_DESC.format(new String[] { "Q5" }), false, true);
  public static final FieldDefinition slot39 = new FieldDefinition(39, 8, FieldDefinition.typeThree, Strings.QUEUE_NAME.format(new String[] { "Q6" }), Strings.QUEUE_DESC.format(new String[] { "Q6" }), false, true);
  public static final FieldDefinition slot40 = new FieldDefinition(40, 8, FieldDefinition.typeThree, Strings.QUEUE_NAME.format(new String[] { "Q7" }), Strings.QUEUE_DESC.format(new String[] { "Q7" }), false, true);
  /**
   * Computed once during class initialization, after slots 1 to 40 exist. For example, "5.20"
   * gives 520 and enables the groups, "5.19" gives 519 and does not, and "6" gives 600 and does.
   */
  private static final boolean extendedEnabled = definitionsVersion() >= 520;
  /**
   * Each group starts as eight null entries and is filled only when extendedEnabled is true.
   */
  private static FieldDefinition[] firstQueueGroup = new FieldDefinition[8];
  private static FieldDefinition[] secondQueueGroup = new FieldDefinition[8];
  private static FieldDefinition[] thirdQueueGroup = new FieldDefinition[8];
  /**
   * Assigned in the static block below, after the groups are built.
   */
  private static final int slotCount;
  
  static
  {
    // three further groups of per-queue slots, numbered from 41 on
    if (extendedEnabled) {
      // Each pass fills the same position i in all three groups.
      for (int i = 0; i < firstQueueGroup.length; i++)
      {
        firstQueueGroup[i] = new FieldDefinition(i + 41, 8, FieldDefinition.typeThree, Strings.QUEUE_SET_1_NAME.format(new String[] { "Q" + i }), Strings.QUEUE_SET_1_DESC.format(new String[] { "Q" + i }), false, true);
        
        // The second group starts right after the first: 41 + 8 = 49, so i = 0 gives 49 and i = 7
        // gives 56.
        int j = 41 + firstQueueGroup.length;
        
        secondQueueGroup[i] = new FieldDefinition(j + i, 8, FieldDefinition.typeThree, Strings.QUEUE_SET_2_NAME.format(new String[] { "Q" + i }), Strings.QUEUE_SET_2_DESC.format(new String[] { "Q" + i }), false, false);
        
        // The third group starts after the second: 49 + 8 = 57, covering 57 to 64. Only the first
        // group passes true as the last argument.
        j += firstQueueGroup.length;
        
        thirdQueueGroup[i] = new FieldDefinition(j + i, 8, FieldDefinition.typeThree, Strings.QUEUE_SET_3_NAME.format(new String[] { "Q" + i }), Strings.QUEUE_SET_3_DESC.format(new String[] { "Q" + i }), false, false);
      }
    }
    // 64 is the 40 fixed slots plus 3 × 8 queue slots.
    slotCount = (extendedEnabled ? 64 : 40);
  }
  
  public ExtendedStatusModel()
  {
    // Fields go in by ascending index, 1 to 40, then the three groups. When the extended slots are
    // off, the layout ends at 40.
    this.entries.add(slot1);
    
    this.entries.add(slot2);
    
    this.entries.add(slot3);
    
    this.entries.add(slot4);
    
    this.entries.add(slot5);
    
    this.entries.add(slot6);
    
    this.entries.add(slot7);
    
    this.entries.add(slot8);
    
    this.entries.add(slot9);
    
    this.entries.add(slot10);
    
    this.entries.add(slot11);
    
    this.entries.add(slot12);
    
    this.entries.add(slot13);
    
    this.entries.add(slot14);
    
    this.entries.add(slot15);
    
    this.entries.add(slot16);
    
    this.entries.add(slot17);
    
    this.entries.add(slot18);
    
    this.entries.add(slot19);
    
    this.entries.add(slot20);
    
    this.entries.add(slot21);
    
    this.entries.add(slot22);
    
    this.entries.add(slot23);
    
    this.entries.add(slot24);
    
    this.entries.add(slot25);
    
    this.entries.add(slot26);
    
    this.entries.add(slot27);
    
    this.entries.add(slot28);
    
    this.entries.add(slot29);
    
    this.entries.add(slot30);
    
    this.entries.add(slot31);
    
    this.entries.add(slot32);
    
    this.entries.addAll(slot33, slot34, slot35, slot36, slot37, slot38, slot39, slot40);
    
    // Uses the same flag as the static block, because without it the group arrays still hold only
    // null entries.
    if (extendedEnabled)
    {
      this.entries.addAll(firstQueueGroup);
      this.entries.addAll(secondQueueGroup);
      this.entries.addAll(thirdQueueGroup);
    }
  }
  
  public FieldDefinition[] getFields()
  {
    return this.entries.toArray();
  }
  
  public int getSize()
  {
    int i = 0;
    
    // The shift multiplies slotCount by 8: 40 gives 320 and 64 gives 512.
    return i + (slotCount << 3);
  }
  
  public int getCount()
  {
    // The same fixed value that FrameCounterModel and ProtocolStatusModel return.
    return 2;
  }
  
  public String getName()
  {
    // Shares its name string with FrameCounterModel and ProtocolStatusModel.
    return Strings.SENSOR_MODEL_NAME.format(new String[0]);
  }

  /**
   * The version of the loaded object definitions as one number, major * 100 + minor ("5.20"
   * gives 520); 0 when none are loaded or the text is not a version.
   */
  private static int definitionsVersion()
  {
    String text = ObjectDefinitions.getInstance().getVersion();
    // Missing version text counts as 0, which is below the 520 threshold.
    if (text == null)
      return 0;
    // Splits on both '.' and '#', so "5.20#3" yields 5, 20 and 3. Tokens after the second are
    // ignored.
    StringTokenizer parts = new StringTokenizer(text, ".#");
    try
    {
      // A missing part counts as 0, so "5" gives 500. The trim allows spaces around each part.
      int major = parts.hasMoreTokens() ? Integer.parseInt(parts.nextToken().trim()) : 0;
      int minor = parts.hasMoreTokens() ? Integer.parseInt(parts.nextToken().trim()) : 0;
      // The minor part is not scaled by its number of digits: "5.2" gives 502. A minor of 100 or
      // more carries into the major position, so "4.120" gives 520.
      return major * 100 + minor;
    }
    catch (NumberFormatException e)
    {
      // Any part that is not an integer, as in "v5", makes the whole version 0.
      return 0;
    }
  }
}
