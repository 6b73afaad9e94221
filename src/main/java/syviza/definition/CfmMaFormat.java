/*
 * Lists maintenance-association name formats as named, numbered values, holds five of them in
 * constants and builds a registry for the type with a factory for further entries.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class CfmMaFormat extends EnumBase {
   public static final CfmMaFormat PRIMARY_VID;
   public static final CfmMaFormat STRING;
   public static final CfmMaFormat UNSIGNED_INTEGER;
   public static final CfmMaFormat RFC_2865_VPN_ID;
   public static final CfmMaFormat ICC;
   public static final EnumRegistry TYPE;

   private CfmMaFormat(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   CfmMaFormat(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // Code 0 is built first and no field holds it; after it come codes 1 to 4 and then 32, so
      // the codes are not contiguous.
      new CfmMaFormat("IEEE Reserved", 0, new ConfigMapBuilder[0], (byte) 0);
      PRIMARY_VID = new CfmMaFormat("Primary VID", 1, new ConfigMapBuilder[0], (byte) 0);
      STRING = new CfmMaFormat("String", 2, new ConfigMapBuilder[0], (byte) 0);
      UNSIGNED_INTEGER = new CfmMaFormat("Unsigned Integer", 3, new ConfigMapBuilder[0], (byte) 0);
      RFC_2865_VPN_ID = new CfmMaFormat("RFC 2865 VPN ID", 4, new ConfigMapBuilder[0], (byte) 0);
      ICC = new CfmMaFormat("ICC", 32, new ConfigMapBuilder[0], (byte) 0);

      // Built last in the static block, once all six values above exist.
      TYPE = new EnumRegistry("CfmMaFormat", CfmMaFormat.class, new CfmMaFormatFactory());
   }
}
