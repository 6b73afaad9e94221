/*
 * Defines two policer schemes with codes 0 and 1, named by their marker text, and registers them
 * under "PolicerScheme" with a PolicerSchemeFactory. Both are created in the static block before
 * the registry, and neither is held in a field.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class PolicerScheme extends EnumBase
{
  // The byte parameter only keeps this constructor apart from the package-private one.
  private PolicerScheme(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    // Builds the config map from the builders; both entries pass an empty array.
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  PolicerScheme(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    new PolicerScheme("sinlge-rate-three-color-marker", 0, new ConfigMapBuilder[0], (byte) 0);
    new PolicerScheme("two-rate-three-color-marker", 1, new ConfigMapBuilder[0], (byte) 0);
    policerScheme = new EnumRegistry("PolicerScheme", PolicerScheme.class, new PolicerSchemeFactory());
  }
  
  public static final EnumRegistry policerScheme;
}
