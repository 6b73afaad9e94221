/*
 * Shows a dialog that lists items in a single-selection list and records the chosen item. The
 * Select button, which is also the default button, commits the highlighted value and closes the
 * dialog only if something is highlighted. Cancel clears the result and closes. setSelection only
 * highlights an item, and show scrolls that item into view before showing. getSelection returns
 * the committed value or null.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public final class SelectionDialog extends EscapeDialog implements ActionListener
{
  /**
   * Null until a value is committed and reset to null by Cancel; setSelection does not touch it.
   */
  private Object selection = null;
  private JPanel mainPanel = new JPanel();
  private FormLayout dialogLayout = new FormLayout();
  private JButton selectButton = new JButton();
  private JScrollPane listScroll = new JScrollPane();
  private JList list = new JList();
  private JButton cancelButton = new JButton();
  private JPanel buttonPanel = new JPanel();
  private FlowLayout buttonLayout = new FlowLayout();


  public SelectionDialog(Frame owner, String title)
  {
    super(owner, title, true);
    setSize(300, 380);
    setLocationRelativeTo(owner);
    mainPanel.setLayout(dialogLayout);
    selectButton.setMnemonic('S');
    selectButton.setText(Strings.SELECT.format(new String[0]));
    selectButton.addActionListener(this);
    selectButton.setName("SelectButton");
    mainPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    cancelButton.setMnemonic('N');
    cancelButton.setText(Strings.CANCEL.format(new String[0]));
    cancelButton.addActionListener(this);
    cancelButton.setName("CancelButton");
    buttonPanel.setLayout(buttonLayout);
    buttonLayout.setAlignment(FlowLayout.RIGHT);
    list.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
   
    list.setName("list");
    list.addMouseListener(new DoubleClickAdapter(this));

    // Pressing Enter in the dialog activates Select.
    this.getRootPane().setDefaultButton(selectButton);
    this.getContentPane().add(mainPanel, BorderLayout.CENTER);
    // The list fills row 0 across two columns and takes all extra space; the 17-pixel bottom inset
    // separates it from the button row.
    mainPanel.add(listScroll,       new LayoutSpec(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 0, 17, 0), 0, 0));
    mainPanel.add(buttonPanel,      new LayoutSpec(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    buttonPanel.add(selectButton, null);
    buttonPanel.add(cancelButton, null);
    listScroll.getViewport().add(list, null);
  }

  public final void setItems(Object[] items, boolean sort)
  {
    // This local list shadows the JList field, which is reached as this.list below.
    List list = new ArrayList();
    
    for (int i = 0; i < items.length; i++)
    {
      list.add(i,items[i]);
    }
    
    // The list is sorted only when the sort flag is set; items must then be mutually comparable.
    if (sort)
    {
      Collections.sort(list = Collections.synchronizedList(list));
    }

    // Replaces the list's contents, in input order unless sorted.
    this.list.setListData(list.toArray());
  }

  public final Object getSelection()
  {
    return selection;
  }

  public final void setSelection(Object selection)
  {
    // The second argument scrolls the list so the highlighted item is visible.
    list.setSelectedValue(selection, true);
  }

  public final void show()
  {
    // -1 means nothing is highlighted, so there is nothing to scroll to.
    if (list.getSelectedIndex() != -1)
    {
      list.ensureIndexIsVisible(list.getSelectedIndex());
      this.repaint();
    }
    super.show();
  }

  public final void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == selectButton)
    {
      commitSelection();
    }
    else if (e.getSource() == cancelButton)
    {
      // Cancel always leaves a null result, even if an item was highlighted.
      selection = null;
      dismiss();
    }
  }

  final void commitSelection()
  {
    selection = list.getSelectedValue();
    
    // With nothing highlighted the dialog stays open, so Select never closes it with a null
    // result.
    if (selection != null)
    {
      dismiss();
    }
  }
}
