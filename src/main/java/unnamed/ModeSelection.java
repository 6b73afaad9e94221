/*
 * An expression naming an operating mode and, for some modes, an input port; equality and hashing
 * compare field values through reflection.
 */
package unnamed;

import syviza.definition.IfcIfInputPort;
import syviza.definition.IfcOperatingMode;

public final class ModeSelection
  implements Expression2
{
  final IfcIfInputPort _select;
  final IfcOperatingMode _mode;

  public ModeSelection(IfcIfInputPort select, IfcOperatingMode mode)
  {
    // The port is kept only for modes in SettingsPanel2.defaultTypes; any other mode stores null,
    // so getDisplay shows the mode label alone.
    _select = (!SettingsPanel2.defaultTypes.contains(mode) ? null : select);
    _mode = mode;
  }

  public final boolean equals(Object obj)
  {
    return ReflectionUtils.reflectionEquals(this, obj);
  }

  public final int hashCode()
  {
    return ReflectionUtils.reflectionHashCode(this);
  }

  public final String getDisplay()
  {
    if (_select == null)
      return _mode.getLabel();

    return " " + Strings.joiner.join(new String[] { _mode.getLabel(), _select.getLabel() });
  }
}
