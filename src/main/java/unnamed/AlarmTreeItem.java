package unnamed;

/**
 * An alarm shown in an alarm tree: the alarm status the tree renderers read.
 */
public interface AlarmTreeItem extends AlarmStatus {
}
