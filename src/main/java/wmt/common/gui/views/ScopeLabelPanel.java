package wmt.common.gui.views;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.Scope;

/**
 * Names one side of the link in the detail panel: the label of its scope's context. Without a
 * scope the panel is hidden.
 */
final class ScopeLabelPanel extends JPanel
{
  private final JLabel label = new JLabel();

  ScopeLabelPanel()
  {
    super(new BorderLayout());
    add(label, BorderLayout.CENTER);
    setVisible(false);
  }

  final void setScope(Scope scope)
  {
    label.setText(scope == null ? "" : scope.getName());
    setVisible(scope != null);
  }

  /** The same as setScope: a null scope hides the panel. */
  final void bindValue(Scope scope)
  {
    setScope(scope);
  }
}
