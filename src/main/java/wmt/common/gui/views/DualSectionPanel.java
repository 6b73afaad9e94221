/*
 * Builds a titled panel with two stacked sections that share one layout, above an empty graph
 * area. Each section is a WidgetHolder whose combo box, title bar and their labels sit on a small
 * form grid. The constructor only lays out widgets. bindPublishers later wires one section per
 * call to data cells, choosing the left section for Side.PRIMARY and the right one for any other
 * side. setChannelState pushes an enabled flag into one section's publisher, and validateGroups
 * and setGroupsVisible always act on both validity groups together.
 */
package wmt.common.gui.views;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.AllTrueCombiner;
import unnamed.EmptyPanel;
import unnamed.FormLayout;
import unnamed.FirstElement;
import unnamed.LayoutSpec;
import unnamed.NegationOperator;
import unnamed.OptionalText;
import unnamed.PeerPolarity;
import unnamed.Strings;
import unnamed.PublisherOps;
import unnamed.ValidityGroup;

import wmt.common.components.Side;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class DualSectionPanel extends JPanel
{
    /**
     * Each heading is formatted once, with no arguments, when the class loads, and is fixed from
     * then on.
     */
    static final String sourceHeading = Strings.sourceHeading.format(new String[0]);
    
    static final String targetHeading = Strings.targetHeading.format(new String[0]);
    
    /**
     * bindPublishers uses this as the prefix of the resource name text bound to each combo box.
     */
    static final String unitHeading = Strings.unitHeading.format(new String[0]);

    /** The message of ValidationOperation's invalid result. */
    static final String invalidMessage = Strings.invalidText.format(new String[0]);

    /** LabelUpdater puts the source heading after the value in the combo box text field. */
    static final String textFieldSuffix = sourceHeading;

    /** LabelUpdater puts the target heading after the value in the section title. */
    static final String titleSuffix = targetHeading;
    
    static final Dimension panelSize = new Dimension(40,
                                                                               40);

    /**
     * One validity group per section. Both start disabled in the constructor, and the two public
     * group methods always treat them as a pair.
     */
    private final ValidityGroup leftGroup = new ValidityGroup();
    
    private final ValidityGroup rightGroup = new ValidityGroup();
    
    private final JPanel leftPanel = new JPanel();
    
    private final JPanel rightPanel = new JPanel();
    
    /**
     * Empty filler under both sections. Its weights (0.0 across, 1.0 down) and VERTICAL fill let
     * it take spare height.
     */
    private final JPanel graphPanel = new EmptyPanel();
    
    /**
     * Each holder bundles the widgets of one section, and bindPublishers picks one of the two by
     * Side.
     */
    private final WidgetHolder leftSection = new WidgetHolder();
    
    private final WidgetHolder rightSection = new WidgetHolder();
    
    public DualSectionPanel()
    {
        leftGroup.setEnabled(false);
        rightGroup.setEnabled(false);
        // Distinct mnemonics, T for the left combo box and L for the right one, let the keyboard
        // reach each section separately.
        leftSection.comboBox.setMnemonic('T');
        rightSection.comboBox.setMnemonic('L');

        leftPanel.setLayout(new FormLayout());

        // Section grid, with arguments in GridBagConstraints order (column, row, width, height,
        // weights, anchor, fill, insets, padding). Row 0 has the combo label in column 0 and the
        // combo box in column 1. Row 1 has the title label across both columns. Row 2 has the
        // title bar across both columns and two rows, with horizontal weight 1.0. The 12-pixel
        // right inset separates the label from its combo box, and 6-pixel bottom insets space the
        // rows.
        leftPanel.add(leftSection.comboBox.getLabel(),
                              new LayoutSpec(0,
                                                        0,
                                                        1,
                                                        1,
                                                        0.0,
                                                        0.0,
                                                        GridBagConstraints.WEST,
                                                        GridBagConstraints.NONE,
                                                        new Insets(0,
                                                                             0,
                                                                             6,
                                                                             12),
                                                        0,
                                                        0));
        leftPanel.add(leftSection.comboBox.getComponent(),
                              new LayoutSpec(1,
                                                        0,
                                                        1,
                                                        1,
                                                        0.0,
                                                        0.0,
                                                        GridBagConstraints.WEST,
                                                        GridBagConstraints.NONE,
                                                        new Insets(0,
                                                                             0,
                                                                             6,
                                                                             0),
                                                        0,
                                                        0));
        leftPanel.add(leftSection.titleBar.getLabel(),
                              new LayoutSpec(0,
                                                        1,
                                                        2,
                                                        1,
                                                        0.0,
                                                        0.0,
                                                        GridBagConstraints.WEST,
                                                        GridBagConstraints.HORIZONTAL,
                                                        new Insets(0,
                                                                             0,
                                                                             6,
                                                                             0),
                                                        0,
                                                        0));
        // The only cell with horizontal weight, so extra width in the section goes to the title
        // bar.
        leftPanel.add(leftSection.titleBar.getComponent(),
                              new LayoutSpec(0,
                                                        2,
                                                        2,
                                                        2,
                                                        1.0,
                                                        0.0,
                                                        GridBagConstraints.WEST,
                                                        GridBagConstraints.HORIZONTAL,
                                                        new Insets(0,
                                                                             0,
                                                                             0,
                                                                             0),
                                                        0,
                                                        0));

        // The right section repeats the left section's grid cell for cell, so a change to one
        // layout must be made to the other to keep the two sections aligned.
        rightPanel.setLayout(new FormLayout());
        
        rightPanel.add(rightSection.comboBox.getLabel(),
                               new LayoutSpec(0,
                                                         0,
                                                         1,
                                                         1,
                                                         0.0,
                                                         0.0,
                                                         GridBagConstraints.WEST,
                                                         GridBagConstraints.NONE,
                                                         new Insets(0,
                                                                              0,
                                                                              6,
                                                                              12),
                                                         0,
                                                         0));
        rightPanel.add(rightSection.comboBox.getComponent(),
                               new LayoutSpec(1,
                                                         0,
                                                         1,
                                                         1,
                                                         0.0,
                                                         0.0,
                                                         GridBagConstraints.WEST,
                                                         GridBagConstraints.NONE,
                                                         new Insets(0,
                                                                              0,
                                                                              6,
                                                                              0),
                                                         0,
                                                         0));
        rightPanel.add(rightSection.titleBar.getLabel(),
                               new LayoutSpec(0,
                                                         1,
                                                         2,
                                                         1,
                                                         0.0,
                                                         0.0,
                                                         GridBagConstraints.WEST,
                                                         GridBagConstraints.HORIZONTAL,
                                                         new Insets(0,
                                                                              0,
                                                                              6,
                                                                              0),
                                                         0,
                                                         0));
        rightPanel.add(rightSection.titleBar.getComponent(),
                               new LayoutSpec(0,
                                                         2,
                                                         2,
                                                         2,
                                                         1.0,
                                                         0.0,
                                                         GridBagConstraints.WEST,
                                                         GridBagConstraints.HORIZONTAL,
                                                         new Insets(0,
                                                                              0,
                                                                              0,
                                                                              0),
                                                         0,
                                                         0));
        // The outer grid stacks the left section at row 0, the right section at row 1 and the
        // graph area at row 2, all in column 0.
        this.setLayout(new FormLayout());
        
        // Titled border from the look and feel, using the dual-section title formatted with no
        // arguments.
        this.setBorder(PortalLookAndFeel.createTitledBorder(Strings.dualSectionTitle
            .format(new String[0])));
        
        // Horizontal weight 1.0 and HORIZONTAL fill stretch the section to the panel width, and
        // the 6-pixel bottom inset separates it from the right section.
        this.add(leftPanel,
                 new LayoutSpec(0,
                                0,
                                1,
                                1,
                                1.0,
                                0.0,
                                GridBagConstraints.WEST,
                                GridBagConstraints.HORIZONTAL,
                                new Insets(0,
                                           0,
                                           6,
                                           0),
                                0,
                                0));
        
        this.add(rightPanel,
                 new LayoutSpec(0,
                                1,
                                1,
                                1,
                                1.0,
                                0.0,
                                GridBagConstraints.WEST,
                                GridBagConstraints.HORIZONTAL,
                                new Insets(0,
                                           0,
                                           0,
                                           0),
                                0,
                                0));
        
        // Weight 0.0 across and 1.0 down with VERTICAL fill, so the graph area grows only in
        // height while the sections keep their own height above it.
        this.add(graphPanel,
                 new LayoutSpec(0,
                                2,
                                1,
                                1,
                                0.0,
                                1.0,
                                GridBagConstraints.WEST,
                                GridBagConstraints.VERTICAL,
                                new Insets(0,
                                           0,
                                           0,
                                           0),
                                0,
                                0));
    }

    /**
     * Calls validate on both groups.
     */
    public final void validateGroups()
    {
        leftGroup.validate();
        rightGroup.validate();
    }

    /**
     * Shows or hides both groups.
     */
    public final void setGroupsVisible(boolean enabled)
    {
        leftGroup.setVisible(enabled);
        rightGroup.setVisible(enabled);
    }

    /**
     * Writes the enabled flag, boxed by DisplayFlags, into the chosen section's publisher. Channel
     * 0 selects the left section and any other value, negatives included, selects the right one;
     * for example, channel 1 and channel 7 both update the right section.
     */
    public final void setChannelState(boolean enabled,
                                int channel)
    {
        if (channel == 0)
        {
            leftSection.publisher.setValue(unnamed.DisplayFlags.box(enabled));
        }
        else
        {
            rightSection.publisher.setValue(unnamed.DisplayFlags.box(enabled));
        }
    }
    
    /**
     * Binds one section to the given cells, so binding both sections takes one call per side.
     * missingValidation gates the title bar. missingValidation together with resources gates the
     * combo box. The validation node, the polarity sequence and the derived resource name feed the
     * visible widgets.
     */
    public final void bindPublishers(ValueCell missingValidation,
                               ValueCell maxEnergy,
                               ValueCell resources,
                               ValueCell totalPower, ValueCell subregionEnergy,
                               ValueCell history,
                               ValueCell titlePublisher,
                               Side section)
    {
        // Side.PRIMARY maps to the left section; every other Side value maps to the right one.
        final WidgetHolder targetSection = section == Side.PRIMARY ? this.leftSection
                                                                  : this.rightSection;
        
        // A ValidationOperation that holds this panel and the two cells, wrapped in a node whose
        // inputs are the same two cells, missingValidation and maxEnergy.
        final OperationNode validationPublisher = new OperationNode(new ValidationOperation(this,missingValidation,maxEnergy),missingValidation,maxEnergy);

        // The filter field's enabled state follows missingValidation and is applied to the title
        // bar and its label together, so they switch on and off as one.
        targetSection.filterField.bindEnabled(missingValidation,
                                                    this,
                                                    new Component[]
                                                    {
                                                     targetSection.titleBar.getComponent(),
                                                     targetSection.titleBar.getLabel()
                                                    });

        // The combo box and its label take their enabled state from the combination of
        // missingValidation and resources built by AllTrueCombiner.allOfTwo.
        targetSection.searchField.bindEnabled(AllTrueCombiner.allOfTwo(missingValidation,
                                                                     resources),
                                                       this,
                                                       new Component[]
                                                       {
                                                        targetSection.comboBox.getComponent(),
                                                        targetSection.comboBox.getLabel()
                                                       });

        // The title bar is bound to titlePublisher and to the validation node built above.
        targetSection.titleBar.bind(titlePublisher,
                                                  validationPublisher);
        
        // The polarity choices depend on maxEnergy: ConditionalValue picks between a constant
        // sequence of all three polarities (NONE, FIRST, SECOND) and one that holds only NONE.
        final ValueCell activePeer = ConditionalValue.conditional(maxEnergy,
                                                                             ConstantBinding.ofSequence(new PeerPolarity[]
                                                                                {
                                                                                 PeerPolarity.NONE,
                                                                                 PeerPolarity.FIRST,
                                                                                 PeerPolarity.SECOND
                                                                                }),
                                                                             ConstantBinding.ofSequence(new PeerPolarity[]
                                                                                {
                                                                                 PeerPolarity.NONE
                                                                                }));

        // totalPower and activePeer are joined by zipConcat and negated, and the result is passed
        // to FirstElement together with maxEnergy; the outcome feeds the resource name below.
        ValueCell firstNonEmpty = FirstElement.of(NegationOperator.negate(PublisherOps.zipConcat(totalPower,
                                                                                                       activePeer)),
                                                              maxEnergy);
        
        // OptionalText builds the resource name from that result, with unitHeading as its prefix.
        ValueCell resourceName = OptionalText.prefixed(firstNonEmpty,
                                                                unitHeading);

        // The combo box receives the polarity choices, the totalPower cell and the resource name.
        targetSection.comboBox.bind(activePeer,totalPower,resourceName);
        
        // attachAll subscribes the check box to both subregionEnergy and history. It also passes
        // the combo box label and a LabelUpdater that holds this panel, the two cells and the
        // chosen section.
        targetSection.checkBox.attachAll(new Subscribable[]
        {
         subregionEnergy,
         history
        },targetSection.comboBox.getLabel(),new LabelUpdater(this,
                                                    subregionEnergy,targetSection,history));
    }
}
