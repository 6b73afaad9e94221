/*
 * A read-only text field with a ">" button that opens a popup for picking one value from an
 * ObjectListModel. The popup holds a filter field, a scrolling list and a match count. While the
 * popup is closed, a key typed in the display field opens it. While it is open, keys edit the
 * filter, move the selection, commit with Enter or close with Escape. The popupVisible and popup
 * fields carry that open/closed state between the static key and toggle helpers and the instance
 * methods. setModel must run before any key, toggle or commit, because those paths use the model.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.ScrollPaneConstants;

import wmt.common.gui.utilities.GridBagBuilder;

//AutoCompleteField
public final class AutoCompleteField
extends JComponent
{


    //Fields
    /**
     * Set only in the static block, from the class's assertion status.
     */
    private static boolean assertionsDisabled;
    private final SortedMultiMap entries;
    final JTextField displayField;
    private final JButton dropdownButton;
    /**
     * True from showPopup until hidePopup; handleKey uses it to choose between editing the filter
     * and opening the popup.
     */
    boolean popupVisible;
    final JTextField filterField;
    /**
     * Null while hidden, so hidePopup does nothing if the popup is already closed.
     */
    private Popup popup;
    final JPanel popupPanel;
    ObjectListModel model;
    private final JLabel countLabel;
    final JList list;


    //Constructors
    public AutoCompleteField()
    {
        entries = new SortedMultiMap();
        displayField = new JTextField();
        dropdownButton = new JButton(">");
        popupVisible = false;
        filterField = new JTextField();
        countLabel = new JLabel();
        list = new JList();
        addFocusListener(new FocusHandler(this));
        displayField.addFocusListener(new FocusLossHandler(this));
        displayField.setColumns(18);
        // The user never types here; the text changes only through showValue.
        displayField.setEditable(false);
        displayField.addKeyListener(new KeyPressHandler(this));
        displayField.addMouseListener(new MousePressHandler(this));
        displayField.addFocusListener(new FocusHighlighter(this));
        dropdownButton.setMargin(new Insets(0, 2, 0, 2));
        dropdownButton.setFocusable(false);
        dropdownButton.addActionListener(new DropdownActionHandler(this));
        setLayout(new BorderLayout());
        add(displayField, "Center");
        add(dropdownButton, "East");
        // Filter text is set only by setFilter; keystrokes reach it through EditorKeyHandler and
        // are turned into filter edits there.
        filterField.setEditable(false);
        filterField.addFocusListener(new FocusLossHandler(this));
        filterField.addKeyListener(new EditorKeyHandler(this));
        JPanel filterPanel = new JPanel(new FormLayout());
        // An empty argument array formats the string with no substitutions.
        filterPanel.add(new JLabel(Strings.FILTER_LABEL.format(new String[0])), new GridBagBuilder(0, 0, (byte)0).anchorWest().getConstraints());
        filterPanel.add(filterField, (new GridBagBuilder(1, 0, (byte)0)).setInsets(new Insets(0, 2, 1, 0)).fillHorizontalExpand().getConstraints());
        popupPanel = new JPanel(new BorderLayout());
        popupPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY), BorderFactory.createEmptyBorder(2, 2, 1, 1)));
        popupPanel.add(filterPanel, "North");
        list.addFocusListener(new FocusLossHandler(this));
        list.addMouseListener(new DoubleClickHandler(this));
        list.addKeyListener(new ListKeyHandler(this));
        JScrollPane listScroller;
        (listScroller = new JScrollPane(list)).setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        popupPanel.add(listScroller, "Center");
        popupPanel.add(countLabel, "South");
    }


    //Methods


    //setModel
    public final void setModel(ObjectListModel itemmodel)
    {
        if(itemmodel == null)
        {
            // A null model throws AssertionError when assertions are enabled; otherwise it returns
            // and leaves any earlier model in place.
            if(!assertionsDisabled)
                throw new AssertionError();
            else//Nothing
                return;
        } else
        {
            model = itemmodel;
            // The list shares the model's list and selection models, so filtering and
            // selectNext/selectPrevious show in the list directly.
            list.setModel(model.getListModel());
            list.setSelectionModel(model.getSelectionModel());
            model.addListener(new ObjectForwarder(this));
            // Shows the model's current selection at once instead of waiting for the first change.
            showValue(model.getSelectedValue());
            return;
        }
    }


    //showValue
    private void showValue(Object obj)
    {
        // A null value leaves the previous text on screen.
        if(obj != null)
        {
            displayField.setText(obj.toString());
            // Moving the caret to 0 keeps the start of a long value visible in the 18-column
            // field.
            displayField.setCaretPosition(0);
        }
    }


    //ensureSelectionVisible
    final void ensureSelectionVisible()
    {
        list.ensureIndexIsVisible(list.getSelectedIndex());
    }


    //commit
    final void commit()
    {
        // Order: reset the model, close the popup (which returns focus to the display field), then
        // run ClosePopupCallback on each value in entries.
        model.reset();
        hidePopup();
        entries.forEachValue(new ClosePopupCallback(this));
    }


    //showPopup
    final void showPopup()
    {
        Point point = getLocationOnScreen();
        // The popup is as wide as this component and 180 pixels high.
        popupPanel.setPreferredSize(new Dimension(getWidth(), 180));
        // Screen coordinates put the popup 1 pixel below this component's bottom edge.
        // getLocationOnScreen throws IllegalComponentStateException if the component is not
        // showing.
        popup = PopupFactory.getSharedInstance().getPopup(this, popupPanel, point.x, point.y + getHeight() + 1);
        // Set before show so key events that arrive during showing see the open state.
        popupVisible = true;
        popup.show();
        int i = list.getSelectedIndex();
        // If nothing is selected the index is -1 and nothing is scrolled.
        list.ensureIndexIsVisible(i);
        // Focus moves to the filter field so that its key handler receives the next keys.
        filterField.requestFocusInWindow();
    }


    //hidePopup
    final void hidePopup()
    {
        if(popup == null)
        {
            return;
        } else
        {
            popup.hide();
            popup = null;
            popupVisible = false;
            // Returns focus to the display field so that the next key reopens the popup through
            // handleKey.
            displayField.requestFocus();
            return;
        }
    }


    //appendChar
    private void appendChar(char c)
    {
        // With assertions enabled, a character rejected by isAcceptableChar throws; otherwise it
        // is appended anyway.
        if(!assertionsDisabled && !isAcceptableChar(c))
        {
            throw new AssertionError(c);
        } else
        {
            // For example, filter "ab" plus 'c' gives "abc".
            setFilter((new StringBuffer()).append(filterField.getText()).append(String.valueOf(c)).toString());
            return;
        }
    }


    //isAcceptableChar
    static boolean isAcceptableChar(char c)
    {
        // Accepts letters, digits, Unicode space characters and '_'; for example '-' or '.'
        // returns false.
        if(Character.isLetterOrDigit(c) || Character.isSpaceChar(c) || c == '_')
        {
            return true;
        } else
        {
            return false;
        }
    }


    //setFilter
    private void setFilter(String s)
    {
        filterField.setText(s);
        // The model filters on the field's text, and the list shrinks through the shared list
        // model.
        model.applyFilter(filterField.getText());
        // The label shows the filtered size followed by the suffix, for example 12 matches
        // followed by COUNT_SUFFIX.
        countLabel.setText((new StringBuffer()).append(model.getListModel().getSize()).append(Strings.COUNT_SUFFIX.format(new String[0])).toString());
    }


    //handleKey
    static void handleKey(AutoCompleteField field, KeyEvent event, Object source)
    {
        // Alt and Ctrl combinations are left unconsumed in both states, so shortcuts still work.
        if(event.isAltDown() || event.isControlDown())
            return;
        if(field.popupVisible)
        {
            //While the popup is open, keys edit the filter and move the selection
            event.consume();
            // Backspace on an empty filter falls through to the last branch, and '\b' is not
            // acceptable, so nothing changes. For "abc" it gives "ab".
            if(event.getKeyCode() == KeyEvent.VK_BACK_SPACE && field.filterField.getText().length() > 0)
            {
                field.setFilter(field.filterField.getText().substring(0, field.filterField.getText().length() - 1));
            } else
            if(event.getKeyCode() == KeyEvent.VK_ESCAPE)
            {
                field.hidePopup();
            } else
            if(event.getKeyCode() == KeyEvent.VK_DOWN || event.getKeyCode() == KeyEvent.VK_RIGHT)
            {
                field.model.selectNext();
                field.ensureSelectionVisible();
            } else
            if(event.getKeyCode() == KeyEvent.VK_UP || event.getKeyCode() == KeyEvent.VK_LEFT)
            {
                field.model.selectPrevious();
                field.ensureSelectionVisible();
            } else
            if(event.getKeyCode() == KeyEvent.VK_ENTER)
            {
                field.commit();
            } else
            if(isAcceptableChar(event.getKeyChar()))
            {
                field.appendChar(event.getKeyChar());
            }
        } else
        {
            //Any other typed key opens the popup with a fresh filter
            if(event.getKeyCode() != KeyEvent.VK_TAB && event.getKeyCode() != KeyEvent.VK_SPACE
                    && event.getKeyCode() != KeyEvent.VK_ALT && event.getKeyCode() != KeyEvent.VK_CONTROL
                    && event.getKeyCode() != KeyEvent.VK_ESCAPE && event.getKeyCode() != KeyEvent.VK_SHIFT)
            {
                event.consume();
                field.setFilter("");
                if(Character.isLetterOrDigit(event.getKeyChar()))
                    field.appendChar(event.getKeyChar());
                // Opening after setFilter means the count label already matches the list.
                field.showPopup();
            }
        }
    }


    //togglePopup
    static void togglePopup(AutoCompleteField field)
    {
        // Each open starts with an empty filter, so narrowing from an earlier open is dropped.
        if(field.popupVisible)
        {
            field.hidePopup();
            return;
        }
        field.setFilter("");
        field.showPopup();
    }


    //displayValue
    static void displayValue(AutoCompleteField field, Object obj)
    {
        field.showValue(obj);
    }


    //<clinit>
    static
    {
        // desiredAssertionStatus reports whether assertions are enabled for this class.
        assertionsDisabled = !AutoCompleteField.class.desiredAssertionStatus();
    }


}
