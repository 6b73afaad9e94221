package portal.publishers;

import syviza.definition.ObjectDef;

/**
 * Wrap a column definition with optional metadata of interest<br>
 */
public abstract class ColumnDecorator implements Checkable {
  /**
   * Constructor to associate a column with some table data
   *
   * @param column reference for table definition
   * @param table  parent
   */
  public ColumnDecorator(Checkable column, Table table) {
    _column = column;
    _table = table;
  }

  /**
   * @return current content
   */
  public final Checkable getColumn() {
    return _column;
  }

  /**
   * @return table the column belongs to
   */
  protected final Table getSource() {
    return _table;

  }

  /**
   * Forward equal tests
   *
   * @param obj to compare
   * @return true if the wrapped column equals obj
   */
  public boolean equals(Object obj) {
    // Equality and hash come from the wrapped column, so a decorator equals its plain column; the
    // table is ignored.
    return _column.equals(obj);
  }

  /**
   * Equals needs hash code as well.
   *
   * @return hash of the wrapped column
   */
  public int hashCode() {
    return _column.hashCode();
  }


  /**
   * @param entity to expose
   * @return contained data
   */
  public static Checkable unwrap(Checkable entity) {
    // Removes only one layer of decoration.
    if (entity instanceof ColumnDecorator)
      entity = ((ColumnDecorator) entity).getColumn();
    return entity;
  }

  /**
   * @param entity to cast
   * @return unwrapped object or null
   */
  public static ObjectDef asField(Checkable entity) {
    entity = unwrap(entity);
    ObjectDef result;
    // Non-field columns give null, and getFieldLength then reports 0.
    if (entity instanceof ObjectDef)
      result = (ObjectDef) entity;
    else
      result = null;
    return result;
  }

  /**
   * asField under the name some callers use.
   */
  public static ObjectDef fieldOf(Checkable entity) {
    return asField(entity);
  }

  /**
   * @param decorated entity
   * @return size of contained or zero
   */
  public static int getFieldLength(Checkable decorated) {
    ObjectDef field = asField(decorated);
    int result;
    if (field == null)
      result = 0;
    else
      result = field.getSize();
    return result;
  }


  /**
   * Reference to some content
   */
  private final Checkable _column;
  /**
   * Reference to some content
   */
  private final Table _table;
}
