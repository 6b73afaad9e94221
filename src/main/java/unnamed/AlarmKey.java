/*
 * Holds an alarm description and severity as a key object with getters for both, and delegates
 * both equality and hash code to ReflectionUtils on the whole object, so the two stay consistent
 * when keys are compared or hashed.
 */
package unnamed;

import wmt.common.framework.AlarmSeverity;

public final class AlarmKey
  implements Expression2
{
  private final String _description;
  private final AlarmSeverity _severity;

  public AlarmKey(String description, AlarmSeverity severity)
  {
    this._description = description;
    this._severity = severity;
  }

  public final boolean equals(Object obj)
  {
    return ReflectionUtils.reflectionEquals(this, obj);
  }

  public final int hashCode()
  {
    return ReflectionUtils.reflectionHashCode(this);
  }

  public final String getDescription()
  {
    return this._description;
  }

  public final AlarmSeverity getSeverity()
  {
    return this._severity;
  }
}
