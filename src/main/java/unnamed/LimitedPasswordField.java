package unnamed;

import java.awt.event.KeyListener;

import javax.swing.JPasswordField;
import javax.swing.text.Document;

/**
 * Password field with an optional length cap, caret kept across text updates, and delayed
 * validation.
 */
public final class LimitedPasswordField extends JPasswordField
  implements Refreshable4
{
  /**
   * -1 means no limit is set.
   */
  protected int maxLength = -1;
  private boolean keyHandled = false;
  private KeyListener keyHandler;
  private boolean selectAllOnFocus = false;
  private boolean locked = false;
  boolean dirty = false;
  DelayedEventNotifier highlighter = new DelayedEventNotifier();
  private int caretPosition;

  public LimitedPasswordField()
  {
    addFocusListener(new FocusHandler4(this));
    keyHandler = new KeyNavigationAdapter2(this);
    addKeyListener(keyHandler);
  }

  public final void setMaxLength(int aMaxLength)
  {
    maxLength = aMaxLength;

    // With a -1 limit, existing text is left as it is.
    if (maxLength >= 0 && getText().length() > maxLength)
    {
      setText(getText().substring(0, maxLength));
    }
  }

  public final void setText(String aText)
  {
    // Saves the caret before replacing text and restores it after, so updates keep the cursor
    // still; an old position beyond the new length may throw.
    caretPosition = getCaret().getDot();

    super.setText(aText); highlighter.setPending(false);

    getCaret().setDot(caretPosition);
  }

  public final void addValidator(ActionEventListener aHandler)
  {
    highlighter.addListener(aHandler, this);
  }

  public final void paste()
  {
    // Paste is ignored while the field is not editable.
    if (isEditable())
    {
      super.paste();
    }
  }

  public final void refresh()
  {
    clearState();
  }

  protected final Document createDefaultModel()
  {
    return new ByteLimitedDocument2(this);
  }

  protected final void restoreState()
  {
    clearState();
  }

  protected final void lockInput()
  {
    highlighter.setPending(false);

    keyHandled = true;
  }

  private void clearState()
  {
    keyHandled = false;

    // Starts the delayed check again each time state is cleared, such as on refresh.
    highlighter.startDelay();
  }
}
