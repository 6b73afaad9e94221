package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Used internally to detect changes in text field.
 */
final class DocumentChangeListener implements DocumentListener {

  // ==============================================

  /**
   * Constructor (binds combo object).
   */
  DocumentChangeListener(final NumericComboEditor owner) {

    // Every kind of document change, whether insert, remove or attribute change, is passed on to
    // this owner as one textChanged() call.
    this.owner = owner;
  }

  /// Combo this object belongs to.
  private NumericComboEditor owner;

  // ==============================================

  // Implementation of the "DocumentListener" interface.

  /**
   * Indicates update in text.
   */
  public final void removeUpdate(final DocumentEvent documentEvent) {

    // Document got changed -> notify the owner.

    NumericComboEditor.checkTypedValue(owner);
  }

  // ==============================================

  /**
   * Indicates update in text.
   */
  public final void insertUpdate(final DocumentEvent documentEvent) {

    // Document got changed -> notify the owner.

    NumericComboEditor.checkTypedValue(owner);
  }

  // ==============================================

  /**
   * Indicates update in text.
   */
  public final void changedUpdate(final DocumentEvent documentEvent) {

    // Document got changed -> notify the owner.

    NumericComboEditor.checkTypedValue(owner);
  }
};
