package wmt.common.framework;

/**
 * An item of a tree that the user can select, such as an alarm action: its name, whether it is
 * selected and whether its alarm is raised.
 */
public interface SelectableItem {

    String getName();

    boolean isSelected();

    boolean isRaised();
}
