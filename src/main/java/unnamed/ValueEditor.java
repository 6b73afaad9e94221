/*
 * Declares an editor that exposes its value as a ConnectionContext and can commit it.
 */
package unnamed;

public interface ValueEditor {
    ConnectionContext getEditorValue();

    void commit();
}
