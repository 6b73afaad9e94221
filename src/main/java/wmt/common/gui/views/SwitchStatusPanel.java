/*
 * Displays protection availability, which of two sources is online and a switch count, all read
 * from one SensorLocation model, and offers automatic or one of two manual online modes.
 * createComponents requests the single model key. unsubscribe then finds that model in the
 * registry, stores it in model3 and calls dispatchEvent. Each onItemChanged enables the two
 * validity groups from the model's state and, for events from model3, refreshes icons, colours,
 * the count and the radio buttons. handleModeSelection maps a radio click to the option written
 * back to model3.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import unnamed.Checks;
import unnamed.ConfigurablePanel;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.ModelIdentifier;
import unnamed.ModelRegistry;
import unnamed.ProtectionType2;
import unnamed.Strings;
import unnamed.ValidityGroup;
import unnamed.ViewModelType;

import wmt.common.components.SensorLocation;
import wmt.common.components.SensorModelOption;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.sensormodels.ClockSource;

/**
 * Panel showing protection availability, online status and switch count,
 * with a choice between automatic and manual online selection.
 */
public final class SwitchStatusPanel extends ConfigurablePanel 
{
    /**
     * The single model this panel needs; unsubscribe looks up the same key in the registry.
     */
    private static final ModelIdentifier modelKey = new ModelIdentifier(ViewModelType.npcFaultViewModel,
                                                                                   ProtectionType2.DEFAULT);
    
    /**
     * Returned by createComponents as the list of required models; it holds only modelKey.
     */
    private static final ModelIdentifier[] columns = new ModelIdentifier[] { modelKey };
    
    /**
     * Set by unsubscribe and read by onItemChanged and handleModeSelection with no null check, so
     * both need unsubscribe to have run first.
     */
    SensorLocation model3;
    
    /**
     * The live controls are enabled only when the model is both valid and enabled. The status
     * controls need only a valid model, so the protection line can show while the rest stays
     * disabled.
     */
    private final ValidityGroup liveControls = new ValidityGroup();
    
    private final ValidityGroup statusControls = new ValidityGroup();
    
    private final JPanel spacerPanel = new JPanel();

    private final JPanel bottomSpacer = new JPanel();

    private final JPanel statusPanel = new JPanel();

    private final JPanel manualPanel = new JPanel();
    
    private final JLabel protectionTitleLabel = new JLabel();
    
    private final JLabel onlineLabel = new JLabel();

    private final JLabel nccOnlineLabel = new JLabel();

    private final JLabel npcOnlineLabel = new JLabel();

    private final JLabel switchCountLabel = new JLabel();

    private final JTextField switchCountText = new JTextField();
    
    private final JLabel manualLabel = new JLabel();

    /**
     * Package-private so that handleModeSelection can compare the event source with each button.
     */
    final JRadioButton autoManualRadio = new JRadioButton();

    final JRadioButton nccManualRadio = new JRadioButton();
    
    final JRadioButton npcManualRadio = new JRadioButton();

    /**
     * Keeps the three mode buttons mutually exclusive, so selecting one from the model state
     * clears the other two.
     */
    private final ButtonGroup modeGroup = new ButtonGroup();

    private final JPanel fillerPanel = new JPanel();
    
    private final JLabel protectionStatusLabel = new JLabel();
    
    /**
     * LED icons loaded once per panel; the two online labels switch between them.
     */
    private final ImageIcon liveIcon = Icons.loadIcon(this,
                                                          "led_panel_live.gif");

    private final ImageIcon offIcon = Icons.loadIcon(this,
                                                         "led_panel_off.gif");
    
    /**
     * Instance constructor.
     */
    public SwitchStatusPanel() 
    {
        /* add controls to enabled/disabled groups  */
        statusControls.add(protectionTitleLabel);
        statusControls.add(protectionStatusLabel);
        liveControls.add(onlineLabel);
        liveControls.add(nccOnlineLabel);
        liveControls.add(npcOnlineLabel);
        liveControls.add(switchCountLabel);
        liveControls.add(switchCountText);
        liveControls.add(manualLabel);
        liveControls.add(autoManualRadio);
        liveControls.add(nccManualRadio);
        liveControls.add(npcManualRadio);

        /* start with all controls disabled */
        liveControls.setEnabled(false);
        statusControls.setEnabled(false);
        
        /* construct views */
        {
            statusPanel.setLayout(new FormLayout());
            statusPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(Strings.statusTitle
                .format(new String[0])),
                                                                     BorderFactory.createEmptyBorder(6,
                                                                                                     12,
                                                                                                     6,
                                                                                                     12)));            

            manualPanel.setLayout(new FormLayout());
            manualPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(Strings.manualTitle
                .format(new String[0])),
                                                                     BorderFactory.createEmptyBorder(6,
                                                                                                     12,
                                                                                                     6,
                                                                                                     12)));

            protectionTitleLabel.setText(Strings.protectionLabel.format(new String[0]));

            // Starts in the unavailable state, with the cross icon and its tooltip, until a valid
            // model reports otherwise.
            updateProtectionStatus(false);
            protectionStatusLabel.setHorizontalTextPosition(SwingConstants.RIGHT);

            protectionStatusLabel.setName("protectionAvailableStatusLabel");
            protectionStatusLabel.setFont(PortalLookAndFeel.getLabelFont());

            onlineLabel.setText(Strings.onlineLabel.format(new String[0]));
            onlineLabel.setName("onlineLabel");

            nccOnlineLabel.setText(Strings.ncc.format(new String[0]));
            nccOnlineLabel.setIcon(offIcon);
            nccOnlineLabel.setName("nccOnlineLabel");
            nccOnlineLabel.setFont(PortalLookAndFeel.getLabelFont());

            npcOnlineLabel.setText(Strings.npc.format(new String[0]));
            npcOnlineLabel.setIcon(offIcon);
            npcOnlineLabel.setName("npcOnlineLabel");
            npcOnlineLabel.setFont(PortalLookAndFeel.getLabelFont());

            switchCountLabel.setText(Strings.switchCount.format(new String[0]));
            switchCountLabel.setName("switchCountLabel");

            // Read-only, because the count comes only from the model.
            switchCountText.setEditable(false);
            switchCountText.setName("switchCountText");
            switchCountText.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
            // Five columns set the preferred width of the count field.
            switchCountText.setColumns(5);

            manualLabel.setText(Strings.manualLabel.format(new String[0]));
            manualLabel.setName("manualLabel");

            // One border instance, 2 pixels on the top, bottom and right and none on the left, is
            // shared by all three radio buttons.
            Border b = BorderFactory.createEmptyBorder(2,
                                                       0,
                                                       2,
                                                       2);

            // One listener instance is added to all three buttons, so whoever handles it has to
            // tell them apart by event source, as handleModeSelection does.
            ActionDelegate delegate = new ActionDelegate(this);

            // Automatic is the initial choice, which matches what onItemChanged selects when the
            // model's option is unavailable or not configurable.
            autoManualRadio.setSelected(true);
            autoManualRadio.setText(Strings.automatic.format(new String[0]));
            autoManualRadio.setName("autoManualOnlineRadio");
            autoManualRadio.setBorder(b);
            autoManualRadio.setMnemonic('A');
            autoManualRadio.addActionListener(delegate);

            nccManualRadio.setText(Strings.ncc.format(new String[0]));
            nccManualRadio.setName("nccManualOnlineRadio");
            nccManualRadio.setBorder(b);
            nccManualRadio.setMnemonic('N');
            nccManualRadio.addActionListener(delegate);

            npcManualRadio.setText(Strings.npc.format(new String[0]));
            npcManualRadio.setName("npcManualOnlineRadio");
            npcManualRadio.setBorder(b);
            npcManualRadio.setMnemonic('P');
            npcManualRadio.addActionListener(delegate);

            modeGroup.add(autoManualRadio);
            modeGroup.add(nccManualRadio);
            modeGroup.add(npcManualRadio);

            // Status grid: captions sit in column 0 and values in column 1. Row 0 holds
            // protection, rows 1 and 2 hold the NCC and NPC labels beside the single online
            // caption, and row 3 holds the switch count. 12-pixel right insets separate captions
            // from values, and 11- or 12-pixel bottom insets space the groups.
            statusPanel.add(protectionTitleLabel,
                                      new LayoutSpec(0,
                                                                  0,
                                                                  1,
                                                                  1,
                                                                  0.0,
                                                                  0.0,
                                                                  GridBagConstraints.NORTHWEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(0,
                                                                                       0,
                                                                                       12,
                                                                                       12),
                                                                  0,
                                                                  0));
            statusPanel.add(protectionStatusLabel,
                                      new LayoutSpec(1,
                                                                  0,
                                                                  1,
                                                                  1,
                                                                  0.0,
                                                                  0.0,
                                                                  GridBagConstraints.NORTHWEST,
                                                                  GridBagConstraints.HORIZONTAL,
                                                                  new Insets(0,
                                                                                       0,
                                                                                       11,
                                                                                       0),
                                                                  0,
                                                                  0));
            statusPanel.add(onlineLabel,
                                      new LayoutSpec(0,
                                                                  1,
                                                                  1,
                                                                  1,
                                                                  0.0,
                                                                  0.0,
                                                                  GridBagConstraints.NORTHWEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(0,
                                                                                       0,
                                                                                       6,
                                                                                       12),
                                                                  0,
                                                                  0));
            statusPanel.add(nccOnlineLabel,
                                      new LayoutSpec(1,
                                                                  1,
                                                                  1,
                                                                  1,
                                                                  0.0,
                                                                  0.0,
                                                                  GridBagConstraints.NORTHWEST,
                                                                  GridBagConstraints.HORIZONTAL,
                                                                  new Insets(0,
                                                                                       0,
                                                                                       6,
                                                                                       0),
                                                                  0,
                                                                  0));
            statusPanel.add(npcOnlineLabel,
                                      new LayoutSpec(1,
                                                                  2,
                                                                  1,
                                                                  1,
                                                                  0.0,
                                                                  0.0,
                                                                  GridBagConstraints.NORTHWEST,
                                                                  GridBagConstraints.HORIZONTAL,
                                                                  new Insets(0,
                                                                                       0,
                                                                                       12,
                                                                                       0),
                                                                  0,
                                                                  0));
            statusPanel.add(switchCountLabel,
                                      new LayoutSpec(0,
                                                                  3,
                                                                  1,
                                                                  1,
                                                                  0.0,
                                                                  0.0,
                                                                  GridBagConstraints.NORTHWEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(0,
                                                                                       0,
                                                                                       12,
                                                                                       12),
                                                                  0,
                                                                  0));
            statusPanel.add(switchCountText,
                                      new LayoutSpec(1,
                                                                  3,
                                                                  1,
                                                                  1,
                                                                  0.0,
                                                                  0.0,
                                                                  GridBagConstraints.NORTHWEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(0,
                                                                                       0,
                                                                                       11,
                                                                                       0),
                                                                  0,
                                                                  0));

            // Both spacers share cell (10, 10) with weight 1.0 each way and BOTH fill, so they
            // take spare space and keep the caption and buttons at the top left.
            manualPanel.add(spacerPanel,
                                      new LayoutSpec(10,
                                                                  10,
                                                                  1,
                                                                  1,
                                                                  1.0,
                                                                  1.0,
                                                                  GridBagConstraints.NORTHWEST,
                                                                  GridBagConstraints.BOTH,
                                                                  new Insets(0,
                                                                                       0,
                                                                                       0,
                                                                                       0),
                                                                  0,
                                                                  0));
            // Manual grid: the caption sits in column 0 of row 0, and the automatic, NCC and NPC
            // buttons are stacked in column 1, rows 0 to 2.
            manualPanel.add(manualLabel,
                                      new LayoutSpec(0,
                                                                  0,
                                                                  1,
                                                                  1,
                                                                  0.0,
                                                                  0.0,
                                                                  GridBagConstraints.NORTHWEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(0,
                                                                                       0,
                                                                                       0,
                                                                                       12),
                                                                  0,
                                                                  0));
            manualPanel.add(autoManualRadio,
                                      new LayoutSpec(1,
                                                                  0,
                                                                  1,
                                                                  1,
                                                                  0.0,
                                                                  0.0,
                                                                  GridBagConstraints.NORTHWEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(0,
                                                                                       0,
                                                                                       0,
                                                                                       0),
                                                                  0,
                                                                  0));
            manualPanel.add(nccManualRadio,
                                      new LayoutSpec(1,
                                                                  1,
                                                                  1,
                                                                  1,
                                                                  0.0,
                                                                  0.0,
                                                                  GridBagConstraints.NORTHWEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(0,
                                                                                       0,
                                                                                       0,
                                                                                       0),
                                                                  0,
                                                                  0));
            manualPanel.add(npcManualRadio,
                                      new LayoutSpec(1,
                                                                  2,
                                                                  1,
                                                                  1,
                                                                  0.0,
                                                                  0.0,
                                                                  GridBagConstraints.NORTHWEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(0,
                                                                                       0,
                                                                                       0,
                                                                                       0),
                                                                  0,
                                                                  0));
            manualPanel.add(bottomSpacer,
                                      new LayoutSpec(10,
                                                                  10,
                                                                  1,
                                                                  1,
                                                                  1.0,
                                                                  1.0,
                                                                  GridBagConstraints.NORTHWEST,
                                                                  GridBagConstraints.BOTH,
                                                                  new Insets(0,
                                                                                       0,
                                                                                       0,
                                                                                       0),
                                                                  0,
                                                                  0));
        }

        // Outer grid: the status box is at row 0 and the manual box at row 1, both filling the
        // width. A filler at column 1, row 2 with full weight takes the remaining space.
        setLayout(new FormLayout());
        
        add(statusPanel,
                      new LayoutSpec(0,
                                                  0,
                                                  1,
                                                  1,
                                                  0.0,
                                                  0.0,
                                                  GridBagConstraints.NORTHWEST,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(0,
                                                                       0,
                                                                       12,
                                                                       0),
                                                  0,
                                                  0));

        add(manualPanel,
                      new LayoutSpec(0,
                                                  1,
                                                  1,
                                                  1,
                                                  0.0,
                                                  0.0,
                                                  GridBagConstraints.NORTHWEST,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(0,
                                                                       0,
                                                                       0,
                                                                       0),
                                                  0,
                                                  0));

        add(fillerPanel,
                      new LayoutSpec(1,
                                                  2,
                                                  1,
                                                  1,
                                                  1.0,
                                                  1.0,
                                                  GridBagConstraints.NORTHWEST,
                                                  GridBagConstraints.BOTH,
                                                  new Insets(0,
                                                                       0,
                                                                       0,
                                                                       0),
                                                  0,
                                                  0));
    }
    
    /**
     * Update the protection-available status information label to reflect the current
     * protection availability.
     *
     * @param protectionAvailable <CODE>true</CODE> if protection is available;
     *        <CODE>false</CODE> otherwise
     */
    private void updateProtectionStatus(final boolean protectionAvailable)
    {
        // All three are final and assigned once in each branch, so the compiler checks that both
        // paths set every one of them.
        final String statusText;
        final String toolTipText;
        final ImageIcon protectionStatusIcon;
        
        if (protectionAvailable)
        {
            statusText = Strings.protectionAvailable.format(new String[0]);
            // A null tooltip turns off any tooltip left from the unavailable state.
            toolTipText = null;

            protectionStatusIcon = Icons.available.getIcon();
        }
        else
        {
            statusText = Strings.protectionUnavailable.format(new String[0]);
            toolTipText = Strings.protectionUnavailableTip.format(new String[0]);

            // The cross icon is loaded again on each call in this branch, while the available icon
            // comes from the shared Icons entry.
            protectionStatusIcon = Icons.loadIcon(this,
                                                      "cross32.gif");
        }

        protectionStatusLabel.setText(statusText);
        protectionStatusLabel.setToolTipText(toolTipText);
        protectionStatusLabel.setIcon(protectionStatusIcon);
    }

    /**
     * Returns the one-entry key list, so the panel depends on modelKey alone.
     */
    protected final ModelIdentifier[] createComponents() 
    {
        return columns;
    }

    /**
     * Looks up modelKey in the registry, checks the result, keeps it in model3 and then dispatches
     * with the registry.
     */
    public final void unsubscribe(ModelRegistry registry) 
    {
        // The cast requires the registry to hold a SensorLocation under this key; any other type
        // throws ClassCastException here.
        SensorLocation location = (SensorLocation) registry.find(modelKey);
        
        // The lookup result is checked before model3 is replaced.
        Checks.requireNonNullElements(new Object[]
        {
            location
        });
        
        model3 = location;
        
        // model3 is assigned before the dispatch, so anything this dispatch reaches can already
        // see the new model.
        dispatchEvent(registry);
    }

    public final void onItemChanged(ModelChangeNotifier item,
                                AttributeEvent event) 
    {
        // Enabled state is recomputed on every event, whatever its source. A model that is valid
        // and enabled turns both groups on. A valid model that is not enabled turns on only the
        // status group. An invalid model turns both off.
        boolean locationValid = model3.isModelValid();
        boolean populated = locationValid
                            && model3.isEnabled();
        
        liveControls.setEnabled(populated);
        statusControls.setEnabled(locationValid);
        
        // Only events from model3 itself refresh the displayed values; events from other items
        // change only the enabled state set above.
        if (item == model3)
        {
            // An invalid model leaves the labels, icons and count as they were.
            if (model3.isModelValid())
            {
                // The model's enabled flag is what the panel shows as protection availability.
                final boolean protectionAvailable = model3.isEnabled();
                
                if (protectionAvailable)
                {
                    final ClockSource currentModel = model3.getSensor();

                    // At most one online label lights up: the NCC label for SOURCE_B and the NPC
                    // label for SOURCE_C. Any other value, null included, turns both off.
                    final boolean nccAvailable = currentModel == ClockSource.SOURCE_B;
                    final boolean npcAvailable = currentModel == ClockSource.SOURCE_C;
                    
                    nccOnlineLabel.setIcon(nccAvailable ? liveIcon
                                                               : offIcon);
                    npcOnlineLabel.setIcon(npcAvailable ? liveIcon
                                                               : offIcon);

                    // Active labels use the LiveDataValues colour from the look and feel, and
                    // inactive ones use Black.
                    Color liveColor = PortalLookAndFeel.getColor("LiveDataValues");
                    Color offColor = PortalLookAndFeel.getColor("Black");
                    nccOnlineLabel.setForeground(nccAvailable ? liveColor : offColor);
                    npcOnlineLabel.setForeground(npcAvailable ? liveColor : offColor);

                    // The switch count is the model's index as decimal text; for example, 42
                    // becomes "42".
                    final String text
                                               = String.valueOf(model3.getIndex());
                    
                    // The text is set only when it differs, which avoids needless document events
                    // and repaints in the field.
                    if (!switchCountText.getText().equals(text))
                    {
                        switchCountText.setText(text);
                    }
                    
                    /* update manual/automatic radio */
                    final SensorModelOption nnp = model3.getLocation();
                    
                    if (!nnp.isAvailable() || !nnp.isConfigurable())
                    {
                        // setSelected fires no action event, so updates driven by the model do not
                        // come back into handleModeSelection.
                        autoManualRadio.setSelected(true);
                    }
                    else
                    {
                        // With a configurable, available option, the model type picks NCC for
                        // SOURCE_B or NPC for SOURCE_C; any other type leaves the current
                        // selection as it is.
                        if ((nnp.isConfigurable()) && (nnp.getModelType() == ClockSource.SOURCE_B))
                        {
                            nccManualRadio.setSelected(true);
                        }
                        else if ((nnp.isConfigurable()) && (nnp.getModelType() == ClockSource.SOURCE_C))
                        {
                            npcManualRadio.setSelected(true);
                        }
                    }
                }

                // This runs for any valid model. A model that stops being enabled therefore
                // switches the status back to unavailable, while the online icons and the count
                // keep their last values.
                updateProtectionStatus(protectionAvailable);
            }
        }
    }
    
    /**
     * After the superclass handling, the same flag sets the visibility of both groups: true shows
     * them and false hides them.
     */
    protected final void onStateChanged(boolean fromInitialState) 
    {
        super.onStateChanged(fromInitialState);
        
        liveControls.setVisible(fromInitialState);
        statusControls.setVisible(fromInitialState);
    }

    /**
     * Applies the online mode of the selected radio button to the model.
     */
    static void handleModeSelection(SwitchStatusPanel panel,
                                    ActionEvent event)
    {
        // The event source picks the option: automatic, MANUAL_NCC or MANUAL_NPC. Each branch
        // writes only when its button is now selected, and events from any other source do
        // nothing.
        if (event.getSource() == panel.autoManualRadio)
        {
            if (panel.autoManualRadio.isSelected())
            {
                panel.model3.setLocation(SensorModelOption.AUTOMATIC);
            }
        }
        else if (event.getSource() == panel.nccManualRadio)
        {
            if (panel.nccManualRadio.isSelected())
            {
                panel.model3.setLocation(SensorModelOption.MANUAL_NCC);
            }
        }
        else if (event.getSource() == panel.npcManualRadio && panel.npcManualRadio.isSelected())
        {
            // The NPC case folds its selection test into the condition, with the same effect as
            // the other two branches.
            panel.model3.setLocation(SensorModelOption.MANUAL_NPC);
        }
    }
}
