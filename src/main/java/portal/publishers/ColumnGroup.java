package portal.publishers;

/**
 * A set of columns over a table whose rows can be added and removed, and that takes whole rows:
 * a row added through it is added by the table it stands over, as given.
 */
public interface ColumnGroup extends ChoosableTable {
}
