/*
 * Defines two modes, "Normal" (0) and "Degraded" (1), creates both in the static block, and then
 * registers the type under "LspPportMode" with an LspPportModeFactory. Neither entry is kept in a
 * field of this class.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class LspPportMode extends EnumBase
{
  // The byte parameter only keeps this constructor apart from the package-private one.
  private LspPportMode(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    // Builds the config map from the builders; both entries pass an empty array.
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  LspPportMode(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    new LspPportMode("Normal", 0, new ConfigMapBuilder[0], (byte) 0);
    new LspPportMode("Degraded", 1, new ConfigMapBuilder[0], (byte) 0);
    lspPportMode = new EnumRegistry("LspPportMode", LspPportMode.class, new LspPportModeFactory());
  }
  
  public static final EnumRegistry lspPportMode;
}
