/*
 * Presents one alarm as a tree item. Every getter builds a fresh EventEntry from the stored
 * definition, wrapped in an OverriddenAlarm with the severity override, and carrying both the
 * previous and the current state flags. Leaf items add severity and, in getName, a suppressed
 * marker to the text. Non-leaf items show only the instance name, or a group label as tooltip.
 * Equality and hash code are delegated to ReflectionUtils, so nothing here keeps them consistent
 * by hand.
 */
package unnamed;

import wmt.common.framework.AlarmEntry;

public final class AlarmStateItem implements AlarmTreeItem, Expression2
{
  private final int _state;
  private final AlarmEntry _alarmDefinition;
  private final SeverityEventType _override;
  private final boolean _isLeaf;
  private final int _prevState;

  public AlarmStateItem(AlarmEntry alarmDefinition, int prevState, int state, boolean isLeaf, SeverityEventType override) {

    _alarmDefinition = alarmDefinition;
    _prevState = prevState;
    _state = state;
    _isLeaf = isLeaf;
    _override = override;
  }

  /**
   * The steps must stay in this order: _prevState is set and committed first, then _state is set
   * on top. Swapping them would commit the current state instead. A new instance is built on every
   * call, so nothing is cached between getters.
   */
  public final EventEntry getAlarmInstance() {
    EventEntry instance;
    (instance = new EventEntry(new OverriddenAlarm(_alarmDefinition, _override))).setFlags(_prevState);
    instance.commitFlags();
    instance.setFlags(_state);
    return instance;
  }

  public final String getName() {
    return getAlarmDescription();
  }

  private String getAlarmDescription() {
    EventEntry instance = getAlarmInstance();
    if(_isLeaf)
    {
      // For a leaf named X this yields "X (severity)", or "X (severity,suppressed text)" when the
      // instance reports suppression.
      StringBuffer append = new StringBuffer().append(instance.getName()).append(" (").append(instance.getSeverity().toString());
      String suffix;
      if(instance.isSuppressed())
        suffix = new StringBuffer().append(",").append(Strings.SUPPRESSED.format(new String[0])).toString();
      else
        suffix = "";
      return append.append(suffix).append(")").toString();
    }
    return instance.getName();
  }

  public final String getToolTipText() {
    if (_isLeaf) {
      StringBuffer text = new StringBuffer();
      EventEntry instance = getAlarmInstance();
      return text.append(instance.getSeverity().toString()).append(Strings.SEVERITY_SUFFIX.format(new String[0])).toString();
    } else {
      return Strings.ALARM_GROUP.format(new String[0]);
    }
  }

  public final int getState() {
    return _state;
  }

  public final boolean equals(Object other) {
    return ReflectionUtils.reflectionEquals(this, other);
  }

  public final int hashCode() {
    return ReflectionUtils.reflectionHashCode(this);
  }

  public final boolean isRaised() {
    return getAlarmInstance().isAcknowledged();
  }

  /**
   * Unlike getName, this leaf form never adds the suppressed marker. It also builds a second
   * instance just to read the severity.
   */
  public final String toString() {
    if (_isLeaf) {
      StringBuffer text = new StringBuffer();
      EventEntry instance = getAlarmInstance();
      return text.append(instance.getName()).append(" (").append(getAlarmInstance().getSeverity()).append(")").toString();
    } else {
      return getAlarmInstance().getName();
    }
  }

  /**
   * Non-leaf items always report false, whatever their instance says.
   */
  public final boolean isSuppressed() {
    if (_isLeaf && getAlarmInstance().isSuppressed()) {
      return true;
    }
    return false;
  }
}
