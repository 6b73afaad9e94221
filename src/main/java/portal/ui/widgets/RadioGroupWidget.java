/*
 * Shows a set of EnumBase options as radio buttons and writes the clicked option into a selection
 * cell. load wraps the option store in a ListScalarAdaptor held by selector, and rebindAll
 * subscribes one RefreshTask2 to the selection cell, the option list and every per-option enable
 * and visibility cell. The static helpers rebuild the buttons when the option names change, select
 * the button of the current value, and apply enable state, tooltip, visibility and colour per
 * option. actionPerformed maps a button's action command back to its option by name, so two
 * options with the same name would share one button entry.
 */
package portal.ui.widgets;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import portal.publishers.IndexedStore;
import portal.publishers.ListScalarAdaptor;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.EnumBase;
import unnamed.FormLayout;
import unnamed.OptionalText;
import unnamed.ValueHolder5;

import wmt.common.gui.utilities.GridPosition;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public class RadioGroupWidget
    implements ActionListener, ComponentHolder
{
    public RadioGroupWidget(IndexedStore options, ValueCell selection)
    {
        this();
        load(options, selection);
    }

    public RadioGroupWidget()
    {
        panel = new ToggleGroupPanel(new FormLayout());
        group = new ButtonGroup();
        buttonsByName = new HashMap();
        selector = new ValueHolder5(null);
        binder = new WidgetUpdateHelper();
        enableConditions = new HashMap();
        visibilityConditions = new HashMap();
        verticalLayout = true;
        // The default foreground of a fresh JRadioButton, used to reset buttons that are not
        // highlighted.
        unselectedColor = (new JRadioButton()).getForeground();
    }

    public final void load(IndexedStore options, ValueCell selection)
    {
        // The selection cell has to be set before rebindAll, which subscribes it.
        selectionPublisher = selection;
        selector.setValue(new ListScalarAdaptor(options));
        rebindAll();
    }

    /**
     * Rebuilds the whole subscription list every time: the selection cell first, then the option
     * list if loaded, then all enable and visibility cells. It runs after load and after each
     * addConditions, so newly added condition cells get subscribed.
     */
    private void rebindAll()
    {
        List sources;
        (sources = new ArrayList()).add(selectionPublisher);
        if(selector.getValue() != null)
        {
            sources.add(selector.getValue());
        }
        sources.addAll(enableConditions.values());
        sources.addAll(visibilityConditions.values());
        binder.attachAll((Subscribable[])sources.toArray(new Subscribable[0]), panel, new RefreshTask2(this));
    }

    public final JComponent getEditorComponent()
    {
        return panel;
    }

    /**
     * The flag is read only when rebuildButtons recreates the buttons, so calling this after the
     * buttons exist changes nothing until the option names change.
     */
    public final void setHorizontal(boolean horizontal)
    {
        // Passing true selects horizontal layout; false selects vertical layout.
        verticalLayout = !horizontal;
    }

    public final void actionPerformed(ActionEvent event)
    {
        // Linear search by name: the first option whose getName equals the action command is
        // written to the selection cell, and a command matching none leaves the cell unchanged.
        String command = event.getActionCommand();
        List options;
        for(Iterator iterator = (options = (List)((ValueCell)selector.getValue()).getValue()).iterator(); iterator.hasNext();)
        {
            EnumBase option;
            if(command.equals((option = (EnumBase)iterator.next()).getName()))
            {
                selectionPublisher.setValue(option);
                return;
            }
        }

    }

    /**
     * Either cell may be null, which keeps any earlier condition for that option; a non-null cell
     * replaces the earlier one, because the maps are keyed by option.
     */
    public final void addConditions(ValueCell enabledCell, EnumBase option, ValueCell visibleCell)
    {
        if(enabledCell != null)
        {
            enableConditions.put(option, enabledCell);
        }
        if(visibleCell != null)
        {
            visibilityConditions.put(option, visibleCell);
        }
        rebindAll();
    }

    // Recreates the buttons when the available options no longer match the existing ones.
    static void rebuildButtons(RadioGroupWidget widget)
    {
        boolean changed;
        // A rebuild is skipped only when the sizes match and every option name has a button. With
        // options [A,B] and buttons {A,C}, the sizes match but B is missing, so the buttons are
        // rebuilt; with options [A,B,C] and buttons {A,B}, the size check alone triggers a
        // rebuild.
        if(((List)((ValueCell)widget.selector.getValue()).getValue()).size() == widget.buttonsByName.size())
        {
            changed = false;
            List list = (List)((ValueCell)widget.selector.getValue()).getValue();
            for(int i = 0; i < list.size(); i++)
            {
                if(widget.buttonsByName.get(((EnumBase)list.get(i)).getName()) == null)
                {
                    changed = true;
                    break;
                }
            }
        } else
        {
            changed = true;
        }
        if(changed)
        {
            widget.buttonsByName.clear();
            // A fresh ButtonGroup is created because the old one still holds the removed buttons.
            widget.group = new ButtonGroup();
            widget.panel.removeAll();
            List list = (List)((ValueCell)widget.selector.getValue()).getValue();
            int index = 0;
            for(Iterator iterator = list.iterator(); iterator.hasNext();)
            {
                EnumBase option = (EnumBase)iterator.next();
                JRadioButton button;
                (button = new JRadioButton(option.getName())).setActionCommand(option.getName());
                button.addActionListener(widget);
                // New buttons start disabled; updateButtonStates enables them once the cells have
                // settled.
                button.setEnabled(false);
                widget.group.add(button);
                // In vertical layout the index is the second GridPosition coordinate, and in
                // horizontal layout it is the first.
                if(widget.verticalLayout)
                {
                    widget.panel.add(button, new GridPosition(0, index, (byte) 0).toConstraints());
                } else
                {
                    widget.panel.add(button, new GridPosition(index, 0, (byte) 0).toConstraints());
                }
                widget.buttonsByName.put(option.getName(), button);
                index++;
            }
            // Revalidates so the layout picks up the newly added buttons.
            widget.panel.revalidate();
        }
    }

    static void selectCurrent(RadioGroupWidget widget)
    {
        // Selecting one button in the ButtonGroup deselects the others; a name with no button
        // leaves the current selection as it is.
        String name = ((EnumBase)widget.selectionPublisher.getValue()).getName();
        JRadioButton button;
        if((button = (JRadioButton)widget.buttonsByName.get(name)) != null)
        {
            button.setSelected(true);
        }
    }

    static void updateButtonStates(RadioGroupWidget widget)
    {
        // Nothing changes until the selection cell and the option list are both present and
        // settled.
        if(widget.selectionPublisher != null && widget.selectionPublisher.isSettled() && widget.selector.getValue() != null && ((ValueCell)widget.selector.getValue()).isSettled())
        {
            List list = (List)((ValueCell)widget.selector.getValue()).getValue();
            for(int i = 0; i < list.size(); i++)
            {
                EnumBase option = (EnumBase)list.get(i);
                JRadioButton button;
                if((button = (JRadioButton)widget.buttonsByName.get(option.getName())) != null)
                {
                    ValueCell enableCell = (ValueCell)widget.enableConditions.get(option);
                    // Without an enable cell the option is enabled; with one, it is enabled only
                    // when the cell is settled and its OptionalText is present.
                    boolean enabled = enableCell == null || enableCell.isSettled() && ((OptionalText)enableCell.getValue()).isPresent();
                    // The tooltip shows the OptionalText's value only when the cell is settled and
                    // not present; in every other case it is set to null.
                    button.setToolTipText(enableCell != null && enableCell.isSettled()
                            && !((OptionalText)enableCell.getValue()).isPresent() ? ((OptionalText)enableCell.getValue()).getValue() : null);
                    ValueCell visibleCell = (ValueCell)widget.visibilityConditions.get(option);
                    // An unsettled visibility cell hides the button.
                    button.setVisible(visibleCell == null ? true
                            : visibleCell.isSettled() && ((Boolean)visibleCell.getValue()).booleanValue());
                    // A selected option that is no longer allowed stays enabled but is highlighted.
                    if(option == widget.selectionPublisher.getValue() && !enabled)
                    {
                        button.setEnabled(true);
                        button.setForeground(PortalLookAndFeel.errorColor);
                    } else
                    {
                        button.setEnabled(enabled);
                        button.setForeground(widget.unselectedColor);
                    }
                }
            }
            // The panel is set visible on every pass that gets through the settled check.
            widget.panel.setVisible(true);
        }
    }

    final ToggleGroupPanel panel;
    ButtonGroup group;
    /**
     * Maps each option name to its JRadioButton; cleared and refilled together with the buttons.
     */
    Map buttonsByName;
    /**
     * Holds the ListScalarAdaptor over the options, and holds null before load.
     */
    final ValueHolder5 selector;
    WidgetUpdateHelper binder;
    ValueCell selectionPublisher;
    final Color unselectedColor;
     /**
      * Keyed by EnumBase option; each value is a ValueCell whose value is read as an OptionalText.
      */
     final Map enableConditions;
     /**
      * Keyed by EnumBase option; each value is a ValueCell whose value is read as a Boolean.
      */
     final Map visibilityConditions;
    boolean verticalLayout;
}
