/*
 * Document listener that turns every kind of document change (insert, removal or attribute change)
 * into one call to notifyListeners on the LimitedTextCellEditor it was built with. The event
 * itself is never inspected.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentChangeListener4 implements DocumentListener {
	/**
	 * Target editor for this listener.
	 */
	private LimitedTextCellEditor target;

	/**
	 * @param editor
	 */
	DocumentChangeListener4(LimitedTextCellEditor editor) {
		target = editor;
	}

	/**
	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
	 */
	public final void removeUpdate(final DocumentEvent eV) {
		target.notifyListeners();
	}

	/**
	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
	 */
	public final void insertUpdate(DocumentEvent eV) {
		target.notifyListeners();
	}

	/**
	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
	 */
	public final void changedUpdate(DocumentEvent eV) {
		target.notifyListeners();
	}
}
