/*
 * Describes bundle frame statistics in two forms: four static column objects with display names at
 * matching positions, and three FieldDefinitions with indexes 1 to 3 that each instance adds to
 * its own layout. getFields returns that layout, and getSize and getCount return the fixed values
 * 56 and 3.
 */
package wmt.common.sensormodels;

import portal.publishers.Checkable;
import portal.publishers.NamedColumn;

import unnamed.Strings;

public final class BundleStatsModel
  implements FieldGroup
{
  private static Checkable bundleInFrames = new NamedColumn("BUNDLE_IN_FRAMES", false);
  private static Checkable bundleInFrameErrors = new NamedColumn("BUNDLE_IN_FRAME_ERRORS", false);
  private static Checkable bundleOutFrames = new NamedColumn("BUNDLE_OUT_FRAMES", false);
  private static Checkable timestamp = new NamedColumn("TIEMSTAMP", false);
  
  /**
   * bundleCounters and bundleNames are parallel arrays. Positions 0 to 2 hold in frames, in frame
   * errors and out frames, and position 3 holds the timestamp, so each name sits at the same
   * position as its column.
   */
  public static Checkable[] bundleCounters = { bundleInFrames, bundleInFrameErrors, bundleOutFrames, timestamp };
  public static String[] bundleNames = { Strings.BUNDLE_IN_FRAMES_NAME.format(new String[0]), Strings.BUNDLE_IN_FRAME_ERRORS_NAME.format(new String[0]), Strings.BUNDLE_OUT_FRAMES_NAME.format(new String[0]), Strings.BUNDLE_TIMESTAMP_NAME.format(new String[0]) };
  private final FieldLayout entries = new FieldLayout(0);
  private static FieldDefinition inFramesField = new FieldDefinition(1, 8, 
    FieldDefinition.typeFive, "In Frames", 
    "In Frames", false, 
    false);
  
  private static FieldDefinition inFrameErrorsField = new FieldDefinition(2, 8, 
    FieldDefinition.typeFive, "In Frame Errors", 
    "In Frame Errors", false, 
    false);
  
  private static FieldDefinition outFramesField = new FieldDefinition(3, 8, 
    FieldDefinition.typeFive, "Out Frames", 
    "Out Frames", false, 
    false);
  
  public BundleStatsModel()
  {
    // The fields are added in the order in frames (1), out frames (3), then in frame errors (2),
    // which is not their index order.
    this.entries.add(inFramesField);
    
    this.entries.add(outFramesField);
    
    this.entries.add(inFrameErrorsField);
  }
  
  public FieldDefinition[] getFields()
  {
    return this.entries.toArray();
  }
  
  public int getSize()
  {
    int i = 0;
    
    // A constant that is not computed from the added fields.
    return i + 56;
  }
  
  public int getCount()
  {
    return 3;
  }
  
  public String getName()
  {
    return Strings.BUNDLE_MODEL_NAME.format(new String[0]);
  }
}
