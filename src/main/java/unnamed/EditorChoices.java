package unnamed;

/**
 * Source of the choices an editor offers for a cell.
 */
public interface EditorChoices {

    Object[] getEditorChoices(int column, int row);
}
