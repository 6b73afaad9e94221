/*
 * Modal message dialog base with an info or error icon, a message line, an optional scrolling
 * detail text, an optional check box and one confirm button. The confirm button, also the default
 * button for Enter, calls the subclass's onConfirm. The details and the check box start hidden.
 * Subclasses show them with setDetailsVisible and setProgressVisible, and read the check box
 * through isInProgress.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.WindowUtils;

public abstract class ConfirmDialog2 extends EscapeDialog
  implements ActionListener
{
  /**
   * Stays -1 only until the constructor calls setType.
   */
  private int type = -1;
  private Icon infoIcon = null;
  private Icon errorIcon = null;

  private JPanel contentPanel = new JPanel();
  private FormLayout contentLayout = new FormLayout();
  private JLabel messageLabel = new JLabel();
  private JPanel detailPanel = new JPanel();
  private JButton okButton = new JButton();
  private BorderLayout detailLayout = new BorderLayout();
  private JScrollPane detailScroll = new JScrollPane();
  private JTextArea detailText = new JTextArea();
  private CheckBoxPanel progressPanel = new CheckBoxPanel();

  /**
   * Only type 1 (info) or 2 (error) is accepted here, else IllegalArgumentException, though
   * setType itself also takes 3.
   */
  public ConfirmDialog2(Frame owner, String title, int type) {
    super(owner, title, true);

    // Icons must be loaded before setType, which puts one of them on the message label.
    this.infoIcon = Icons.INFO.loadIconFor(this, false);
    this.errorIcon = Icons.ERROR.loadIconFor(this, false);

    if ((type != 1) && (type != 2))
    {
      throw new IllegalArgumentException(new StringBuffer().append("Unknown type ").append(type).toString());
    }
    setType(type);
    // The window close button does nothing; closing is left to Escape and the subclass.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    // Compact height 150 with details hidden; setDetailsVisible switches between 150 and 300.
    setSize(500, 150);
    setLocationRelativeTo(owner);
    getRootPane().setDefaultButton(this.okButton);
    // Escape is bound on the content panel.
    WindowUtils.bindKey(this.contentPanel, KeyEvent.VK_ESCAPE, new ActionCallListener(this));
    this.contentPanel.setLayout(this.contentLayout);
    this.okButton.setMnemonic('C');
    this.okButton.setText(Strings.CONFIRM_BUTTON_LABEL.format(new String[0]));
    this.okButton.addActionListener(this);
    this.contentPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    this.messageLabel.setForeground(Color.black);
    this.detailPanel.setLayout(this.detailLayout);
    this.detailText.setWrapStyleWord(true);
    this.detailText.setLineWrap(true);
    this.detailText.setMargin(new Insets(0, 2, 0, 2));
    this.detailText.setText("");
    this.detailText.setEditable(false);
    // The detail area stays hidden until setDetailsVisible(true).
    this.detailScroll.setVisible(false);
    setProgressText(Strings.CHECK_BOX_LABEL.format(new String[0]), 'D');
    this.progressPanel.setFont(PortalLookAndFeel.getUserTextFont());

    // Grid rows: message across both columns, then the details taking all spare space (weights
    // 1.0), then the check box on the left and the button on the right.
    this.contentPanel.add(this.messageLabel, new LayoutSpec(0, 0, 2, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 11, 0), 0, 0));
    this.contentPanel.add(this.detailPanel, new LayoutSpec(0, 1, 2, 1, 1.0D, 1.0D, 18, 1, new Insets(0, 0, 5, 0), 0, 0));
    this.contentPanel.add(this.progressPanel, new LayoutSpec(0, 2, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(12, 0, 0, 0), 0, 0));
    this.contentPanel.add(this.okButton, new LayoutSpec(1, 2, 1, 1, 0.0D, 0.0D, 14, 0, new Insets(12, 0, 0, 0), 0, 0));
    this.progressPanel.setVisible(false);
    this.detailPanel.add(this.detailScroll, "Center");
    this.detailScroll.getViewport().add(this.detailText, null);
    getContentPane().add(this.contentPanel, "Center");
  }

  public final void setMessage(String msg) {
    this.messageLabel.setText(msg);
  }

  public final void setButtonText(String text, char mnemonic) {
    this.okButton.setText(text);
    this.okButton.setMnemonic(mnemonic);
  }

  public final void setButtonEnabled(boolean enabled)
  {
    this.okButton.setEnabled(enabled);
  }

  public final void setType(int type) {
    this.type = type;
    // Type 1 gets the info icon, types 2 and 3 the error icon; any other value goes to Guard.fail.
    switch (this.type) {
    case 1:
      this.messageLabel.setIcon(this.infoIcon);
      break;
    case 2:
    case 3:
      this.messageLabel.setIcon(this.errorIcon);
      break;
    default:
      Guard.fail();
    }
  }

  public final void setDetails(String[] lines)
  {
    StringBuffer b = new StringBuffer();
    // Null input gives a fixed error line; otherwise each line ends with a newline, e.g. {"a","b"}
    // gives "a\nb\n".
    if (lines == null)
    {
      b.append("Unkown error\n");
    }
    else {
      for (int l = 0; l < lines.length; l++) {
        b.append(lines[l]);
        b.append('\n');
      }
    }
    this.detailText.setText(b.toString());
  }

  public final void setDetailsVisible(boolean on) {
    if (on) {
      setSize(500, 300);
      // Caret to the start so the scroll view opens at the first line.
      this.detailText.setCaretPosition(0);
    } else {
      setSize(500, 150);
    }
    this.detailScroll.setVisible(on);
    // Re-lays out the dialog after the size and visibility change.
    validate();
  }

  public final void actionPerformed(ActionEvent e) {
    // Only events from the confirm button reach onConfirm.
    if (e.getSource() == this.okButton)
      onConfirm();
  }

  protected final void setProgressText(String text, char mnemonic) {
    this.progressPanel.setText(text);
    this.progressPanel.setMnemonic(mnemonic);
  }

  protected abstract void onConfirm();

  protected final void setProgressVisible(boolean enable) {
    this.progressPanel.setVisible(enable);
  }

  /**
   * Reports the check box's selected state.
   */
  protected final boolean isInProgress() {
    return this.progressPanel.isSelected();
  }
}
