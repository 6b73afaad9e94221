package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Indexes start at 1; index 3 has no constant.
 */
public final class SynceArtSource extends EnumBase {
  
  SynceArtSource ( String name, int index, ConfigMapBuilder attributeList[] ) {
    super( name, index );
    setConfigs( ConfigMapBuilder.buildMap( attributeList ) );
  }
  
  public static final SynceArtSource ART_BUS = new SynceArtSource ( "ART Bus", 1, new ConfigMapBuilder[] {} );
  
  public static final SynceArtSource DPP = new SynceArtSource ( "DPP", 2, new ConfigMapBuilder[] {} );
  
  // value without a constant field
  static {
    // Created after the constants to keep index 3 last; the name contains a slash.
    new SynceArtSource ( "Multicast E1/DS1", 3, new ConfigMapBuilder[] {} );
  }

  /**
   * The source that is no ART circuit: the value numbered 3 (Multicast E1/DS1) built just above,
   * the one value without a constant of its own. ModeSyncOperation sets it when the SyncE ART mode
   * no longer takes the source from an ART circuit.
   */
  public static final SynceArtSource NONE = (SynceArtSource) EnumBase.forValue(SynceArtSource.class, 3);

  // Enumeration identification and operations
  public static final EnumRegistry descriptor = new EnumRegistry(
        "SynceArtSource",
        SynceArtSource.class,
        new SynceArtSourceFactory());

}
