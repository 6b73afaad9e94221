package unnamed;

import java.awt.event.KeyListener;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * A text field that only allows manual input characters in a specified list.
 */
public class RestrictedTextField extends JTextField implements Refreshable4 {

  /**
   * Number of characters allowed, if limited.
   */
  protected int maxLength = -1;

  /**
   * Set when focus is lost, cleared on refresh.
   */
  private boolean dirty = false;

  /**
   * Listener for typed keys.
   */
  private KeyListener keyListener;

  /**
   * Whether the document has been modified.
   */
  boolean modified = false;

  /**
   * Whether we are in focus
   */
  private boolean inFocus = false;

  /**
   * Whether this field is currently locked.
   */
  boolean locked = false;

  /**
   * A set of allowable characters
   */
  final Set allowedChars = new HashSet();

  /**
   * Validator for this field.
   */
  DelayedEventNotifier validator = new DelayedEventNotifier();

  /**
   * Preserved caret position between refresh of data model
   */
  private int caretPosition;

  /**
   * Construct a Field accepting the specified characters.
   * <p>
   * @param constraints allowed characters.
   */
  public RestrictedTextField(final Character... constraints) {

    // A null element in the array would be stored as an allowed character.
    allowedChars.addAll(Arrays.asList(constraints));

    addFocusListener(new FocusHandler5(this));

    keyListener = new KeyReleaseHandler(this);

    addKeyListener(keyListener);

  }

  /**
   * Set the limit of the number of characters allowed in the field, truncating
   * the current text if it is longer.
   * <p>
   * @param aCount number of characters allowed
   */
  public final void setMaxLength(final int aCount) {

    this.maxLength = aCount;

    final int trialLength = getText().length();

    // A negative limit, including the default -1, never truncates here.
    if (maxLength >= 0 && trialLength > maxLength) {

      // Goes through the caret-preserving setText.
      this.setText(getText().substring(0, maxLength));

    }

  }

  /**
   * Get the current limit of the number of characters allowed in the field.
   * @return maximum permitted input length
   */
  public final int getMaxLength() {

    return maxLength;

  }

  /**
   * Set the text, keeping the caret position.
   * @param aValue a String, length < maxLength
   */
  public void setText(final String aValue) {

    // Restores the dot after the text changes; if the new text is shorter than the old position,
    // setDot may throw.
    caretPosition = this.getCaret().getDot();

    this.setValidatedText(aValue);

    this.getCaret().setDot(caretPosition);

  }

  /**
   * Set the text and clear the validator's pending state.
   * @param aValue a String, length < maxLength
   */
  public final void setValidatedText(final String aValue) {

    super.setText(aValue);

    // Setting text programmatically cancels any pending validation.
    this.validator.setPending(false);

  }

  /**
   * Record that the document has been changed.
   * @param forThisEvent this is ignored
   */
  public final void markModified(final boolean forThisEvent) {

    modified = true;

  }

  /**
   * Add a listener to the validator.
   * @param listener object to be notified by the validator
   */
  public final void addValidator(final ActionEventListener listener) {

    validator.addListener(listener, this);

  }

  /**
   * Paste only when the field is editable.
   */
  public void paste() {

    if (this.isEditable()) {

      super.paste();

    }

  }

  /**
   * @see Refreshable4#refresh()
   */
  public final void refresh() {

    this.clearState();

  }

  /**
   * Create the document and listen to its changes.
   * @return the replacement Document model for the super class
   */
  protected Document createDefaultModel() {

    // The document is created during JTextField construction, before the subclass fields are
    // initialized.
    final Document result = wrapDocument(new ByteLimitedDocument3(this));

    return result;

  }

  /**
   * Return the document but listening also to changes on it.
   * @return the given document now listening
   */
  protected final Document wrapDocument(final Document aDoc) {

    aDoc.addDocumentListener(new DocumentChangeListener6(this));

    return aDoc;

  }

  /**
   * Clear the state when focus is gained.
   */
  protected final void onFocusGained() {

    this.clearState();

  }

  /**
   * Clear the pending state and mark the field dirty when focus is lost.
   */
  protected final void onFocusLost() {

    this.validator.setPending(false);

    // Only refresh or regaining focus clears the dirty flag.
    this.dirty = true;

  }

  /**
   * Clear the dirty flag and restart the delay.
   */
  private void clearState() {

    this.dirty = false;

    this.validator.startDelay();

  }

}
