/*
 * Edits a row filter for an EthernetTableView: a check box turns filtering on, a combo picks a
 * DiagnosticType, and only the matching input (VLAN range, MAC digits, port selection or view-mode
 * combo) is shown. Every action event recomputes which input is visible, pushes the filter to the
 * owner through addRows and writes all six settings into a ValueRow. Those rows live in a static
 * map keyed by device path and shared by every instance, so a panel created later for the same
 * device restores the previous settings. The restoring flag keeps saveState from writing while
 * those settings are reapplied.
 */
package portal.diagnostics.ethernet;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.Checkable;
import portal.publishers.NamedColumn;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.EthernetTableView;

import unnamed.DisplayFlags;
import unnamed.EmptyPanel;
import unnamed.FormLayout;
import unnamed.HexDigitsField;
import unnamed.Strings;
import unnamed.VlanRangeField;
import unnamed.ViewMode;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.ToggleGroupPanel;

public final class EthernetFilterPanel implements ActionListener, ComponentHolder
{
	private JComboBox typeCombo = new JComboBox();
	private VlanRangeField textField = new VlanRangeField();
	private HexDigitsField macField = new HexDigitsField();
	private SelectableItemPanel portsPanel;
	/**
	 * Lists the ViewMode values and is the input used for ISOLATION_TYPE.
	 */
	private DisabledPortComboBox statusCombo;

	private EthernetTableView owner = null;
	
    private JPanel panel;
	private ToggleGroupPanel contentPanel;
	private final JCheckBox checkBox = new JCheckBox(Strings.FILTER_ENABLE_LABEL.format(new String[0]), false);
	/**
	 * Settings row for this panel's device, shared with any other panel created for the same
	 * device path.
	 */
	private final ValueRow state;
	/**
	 * True while the constructor reapplies stored settings; saveState does nothing while it is
	 * set.
	 */
	private boolean restoring;
	
	/**
	 * Maps device path to ValueRow; it is static, so it outlives each panel and is shared by all
	 * of them.
	 */
	private static final Map states = new HashMap();
	/**
	 * Column keys in the settings row: A is the check box state, B the type, C the selected ports,
	 * D the VLAN text, E the MAC text and F the view mode.
	 */
	private static final Checkable FILTER_KEY_A = new NamedColumn(false);
	private static final Checkable FILTER_KEY_B = new NamedColumn(false);
	private static final Checkable FILTER_KEY_C = new NamedColumn(false);
	private static final Checkable FILTER_KEY_D = new NamedColumn(false);
	private static final Checkable FILTER_KEY_E = new NamedColumn(false);
    private static final Checkable FILTER_KEY_F = new NamedColumn(false);	
    
	public EthernetFilterPanel(EthernetTableView owner, ValueCell portSources, ValueCell channelSources, Object devicePath)
	{
	    this.portsPanel = new SelectableItemPanel(portSources, channelSources);
		this.owner = owner;
		
        statusCombo = new DisabledPortComboBox(ViewMode.values());
		statusCombo.addActionListener(this);
				
        // The status and type combos start disabled.
        statusCombo.setEnabled(false);
		typeCombo.addActionListener(this);
		typeCombo.setEnabled(false);
		portsPanel.addActionListener(this);
        macField.addActionListener(this);
		// Minimum, current and preferred sizes of the MAC field are all fixed at 150 by 5, and the
		// VLAN field below gets the same three sizes.
		macField.setMinimumSize(new Dimension(150, 5));
		macField.setSize(new Dimension(150, 5));
		macField.setPreferredSize(new Dimension(150, 5));
		// One listener instance, built with this panel, is shared by the MAC and VLAN fields.
		ShutdownTask grabFocusTask = new ShutdownTask(this);
		macField.addListener(grabFocusTask);
		
		textField.setMinimumSize(new Dimension(150, 5));
		textField.setSize(new Dimension(150, 5));
	    textField.setPreferredSize(new Dimension(150, 5));
		textField.addListener(grabFocusTask);
		
		
		panel = new JPanel(new FormLayout());
		// The blank title reserves a title gap in the border; the check box, added with a -24 top
		// inset, sits up in that gap.
		panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(6, 0, 0, 0),
		        BorderFactory.createTitledBorder("                                             ")));
		
		// Runs after the type listener is attached, so filling the combo can reach actionPerformed
		// while state is still unassigned; the null check in saveState covers that case.
		initTypeItems();
		
		checkBox.setFocusPainted(true);
		checkBox.addActionListener(this);
		checkBox.setMnemonic('l');
		checkBox.setContentAreaFilled(false);
        
		contentPanel = new ToggleGroupPanel(new FormLayout());
		contentPanel.add(typeCombo, new GridBagBuilder(1, 1, (byte) 0).setInsets(new Insets(4, 12, 6, 6)).fillHorizontal().build());
		contentPanel.add(textField, new GridBagBuilder(2, 1, (byte) 0).setInsets(new Insets(4, 6, 6, 6)).fillHorizontal().build());
		contentPanel.add(macField, new GridBagBuilder(2, 1, (byte) 0).setInsets(new Insets(3, 6, 6, 6)).fillHorizontal().build());
		contentPanel.add(portsPanel.getEditorComponent(), new GridBagBuilder(2, 1, (byte) 0).setInsets(new Insets(0, 6, 6, 6)).fillHorizontal().build());
		contentPanel.add(statusCombo, new GridBagBuilder(2, 1, (byte) 0).setInsets(new Insets(4, 6, 6, 6)).fillHorizontal().build());
		contentPanel.add(new EmptyPanel(), new GridBagBuilder(4, 1, (byte) 0).fillHorizontalExpand().build());

		panel.add(checkBox, new GridBagBuilder(1, 0, (byte) 0).setInsets(new Insets(-24, 2, 0, 6)).anchorWest().build());
		panel.add(new EmptyPanel(), new GridBagBuilder(2, 0, (byte) 0).setGridPosition(2, 1).fillHorizontalExpand().build());
		panel.add(new EmptyPanel(), new GridBagBuilder(1, 0, (byte) 0).setGridPosition(2, 1).expandBoth().build());
		panel.add(contentPanel, new GridBagBuilder(1, 2, (byte) 0).setGridPosition(2, 1).anchorWest().build());
		panel.add(new EmptyPanel(), new GridBagBuilder(3, 2, (byte) 0).fillHorizontalExpand().build());

		// Minimum and preferred size share one 480 by 72 instance.
		Dimension minimumSize = new Dimension(480, 72);
    	panel.setMinimumSize(minimumSize);
    	panel.setPreferredSize(minimumSize);
    	panel.validate();
		contentPanel.setEnabled(false);
		checkBox.addActionListener(this);
		
		// The first panel for a device creates the row and saves the current defaults into it, so
		// the restore below always finds all six keys filled.
		if(EthernetFilterPanel.states.containsKey(devicePath))
	    {
	    	this.state = ((ValueRow)EthernetFilterPanel.states.get(devicePath));
	    }
	    else
	    {
	    	this.state = new ValueRow();
	    	EthernetFilterPanel.states.put(devicePath, this.state);
	    	saveState();
	    }
		
	    if (this.state == null || this.restoring) return;
		
		// Setting the combos fires action events, which call applyFilter and saveState; without
		// the flag, restoring the type first would save the still-default port, VLAN and MAC
		// inputs over the stored ones.
		this.restoring = true;
	    try
	    {
	        Boolean check = ((Boolean)state.getValue2(FILTER_KEY_A));
	        checkBox.setSelected(check);
	        typeCombo.setSelectedItem(state.getValue2(FILTER_KEY_B));
			List ports = (List)state.getValue2(FILTER_KEY_C);        			
			portsPanel.setSelectedItems(ports);
	        String virtualLan = (String)state.getValue2(FILTER_KEY_D);
	        textField.setText(virtualLan);
	        String macAddress = (String)state.getValue2(FILTER_KEY_E);
	        macField.setText(macAddress);
            statusCombo.setSelectedItem(state.getValue2(FILTER_KEY_F));        
			// The check box's setSelected fires no action event, so the enabled state and the
			// filter are applied here explicitly.
			onCheckToggled();
	    }
	    finally
	    {
	    	this.restoring = false;
	    }
	    
	}

	private void initTypeItems()
	{
	    // Guarded by the item count so the four types are added only once; index 0 selects
	    // PORT_TYPE.
	    DiagnosticType[] diagnosticTypes = {DiagnosticType.PORT_TYPE, DiagnosticType.CHANNEL_TYPE, DiagnosticType.ISOLATION_TYPE, DiagnosticType.SECONDARY_TYPE};
		if (typeCombo.getItemCount() == 0)
		{
		    for (int i=0; i < diagnosticTypes.length; ++i)
		    {
				typeCombo.addItem(diagnosticTypes[i]);
		    }
			typeCombo.setSelectedIndex(0);
		}
	}
	
	private void updateVisibility()
	{
	    // Focus goes to the input that matches the type; the visibility calls after the branch
	    // then show that input alone, and for any other type they hide all four.
	    DiagnosticType selectedItem = (DiagnosticType)typeCombo.getSelectedItem();
	    if (selectedItem.equals(DiagnosticType.SECONDARY_TYPE))
	    {
	        textField.grabFocus();
	    }
	    else if (selectedItem.equals(DiagnosticType.PORT_TYPE))
	    {
	        macField.grabFocus();
	    }
	    else if (selectedItem.equals(DiagnosticType.CHANNEL_TYPE))
	    {
	        portsPanel.focus();
	    }
        else if (selectedItem.equals(DiagnosticType.ISOLATION_TYPE))
        {
            statusCombo.grabFocus();
        }
	    else
	    {
	        statusCombo.setVisible(true);
	    }
	        
	    textField.setVisible(selectedItem.equals(DiagnosticType.SECONDARY_TYPE));
	    macField.setVisible(selectedItem.equals(DiagnosticType.PORT_TYPE));
	    portsPanel.setVisible(selectedItem.equals(DiagnosticType.CHANNEL_TYPE));
	    statusCombo.setVisible(selectedItem.equals(DiagnosticType.ISOLATION_TYPE));
	    
	    // Lets the form lay itself out again after inputs appear or disappear.
	    panel.updateUI();
	    panel.repaint();
	}

	private void saveState()
	{
		// Skipped while state is unassigned, which happens during the combo fill, and while
		// restoring.
		if (state == null || this.restoring) 
			return;
		
		state.setValue(FILTER_KEY_A, DisplayFlags.box(checkBox.isSelected()));
		state.setValue(FILTER_KEY_B, typeCombo.getSelectedItem());
		// Ports are stored as a List view over the selected array and handed back to
		// setSelectedItems on restore.
		state.setValue(FILTER_KEY_C, Arrays.asList(portsPanel.getSelectedItems()));	        
        state.setValue(FILTER_KEY_D, textField.getText());
        state.setValue(FILTER_KEY_E, macField.getText());        
        state.setValue(FILTER_KEY_F, statusCombo.getSelectedItem());
	}

	/**
	 * Check box events toggle filtering; events from the type combo, port panel, MAC field and
	 * status combo run the filter again. The settings are saved after either path.
	 */
	public final void actionPerformed(ActionEvent event)
	{
		if (event.getSource() == checkBox)
		{
			updateVisibility();
			onCheckToggled();
		}
		else
		{
			updateVisibility();
			applyFilter();
		}
		saveState();
	}

	private void onCheckToggled()
	{
		// Unchecking resets the table to DEFAULT_TYPE with filtering off; checking applies the
		// current inputs again.
		boolean checked = checkBox.isSelected();
		contentPanel.setEnabled(checked);
		if(checked)
		{
			applyFilter();
		}
		else
		{
			owner.addRows(DiagnosticType.DEFAULT_TYPE, null, false);
		}
	}

	/**
	 * Each type has an input check: VLAN needs at least one id and MAC needs a valid address,
	 * while port and view-mode selections always pass. A failed check falls back to DEFAULT_TYPE;
	 * for example, an empty VLAN field sends addRows(DEFAULT_TYPE, null, false).
	 */
	final void applyFilter()
	{
		DiagnosticType selectedItem = (DiagnosticType)typeCombo.getSelectedItem();		
		boolean checked = checkBox.isSelected();
		boolean filterSuccessful = false;
		if (selectedItem == null)
		{
			saveState();
			return;
		}
		
	    if (selectedItem.equals(DiagnosticType.SECONDARY_TYPE))
	    {
	        if (textField.getVlanIds().length > 0)
	        {
	            filterSuccessful = true;
                owner.addRows(selectedItem, textField.getVlanIds(), checked);
	        }
	    }
	    else if (selectedItem.equals(DiagnosticType.PORT_TYPE))
	    {
	        if (macField.getHexValue().isValidMacAddress())
	        {
	            filterSuccessful = true;
	            owner.addRows(selectedItem, new MacAddress[]{macField.getHexValue()}, checked);
	        }
	    }
	    else if (selectedItem.equals(DiagnosticType.CHANNEL_TYPE))
	    {
	        // An empty port selection still counts as a filter, and EthernetRowFilter lets every
	        // row through for an empty CHANNEL list.
	        filterSuccessful = true;
	        owner.addRows(selectedItem, portsPanel.getSelectedItems(), checked);
	    }
        else if (selectedItem.equals(DiagnosticType.ISOLATION_TYPE))
        {
            filterSuccessful = true;
            owner.addRows(selectedItem, new ViewMode[]{(ViewMode)statusCombo.getSelectedItem()}, checked);
        }
	    else
	    {
	        // Types outside the four are passed with no items and filtering off, and are then
	        // reset to DEFAULT_TYPE as well, because filterSuccessful stays false.
	        owner.addRows(selectedItem, null, false);
	    }
	    
	    if (!filterSuccessful)
	    {
	        owner.addRows(DiagnosticType.DEFAULT_TYPE, null, false);
	    }
	    
	    saveState();
	}

	public final JComponent getEditorComponent()
	{
		return panel;
	}
}
