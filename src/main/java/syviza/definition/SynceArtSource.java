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

  // Enumeration identification and operations
  public static final EnumRegistry descriptor = new EnumRegistry(
        "SynceArtSource",
        SynceArtSource.class,
        new SynceArtSourceFactory());

}
