package unnamed;

/**
 * An alarm shown in an alarm tree.
 */
public interface AlarmTreeItem {
    EventEntry getAlarmInstance();

    String getName();

    String getToolTipText();
}
