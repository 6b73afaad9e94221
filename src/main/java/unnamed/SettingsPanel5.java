/*
 * Lays out a settings form inside one panel. A text field and an option combo fill grid rows 0 and
 * 1, and six labelled number fields fill rows 2 to 7. Two operand sets each configure three of the
 * number fields through layoutButtons. Enabling is bound to publishers in two groups: the header
 * panel, combo and text field follow the negated link state with an alternate operand, and
 * baseline, current and change follow an operand with the same negated state.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.ComponentListPanel;
import portal.ui.widgets.LabeledCharField;
import portal.ui.widgets.NumberFieldWidget;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.LinkPluginConfigView;
import syviza.definition.MibDefinitions;

public final class SettingsPanel5 implements PanelProvider {

    private final JPanel panel = new JPanel(new BorderLayout());
    private final ComponentListPanel header = new ComponentListPanel();
    private final NumberFieldWidget baseline = new NumberFieldWidget(3);
    private final NumberFieldWidget current = new NumberFieldWidget(3);
    private final NumberFieldWidget change = new NumberFieldWidget(1);
    private final NumberFieldWidget value1 = new NumberFieldWidget(3);
    private final NumberFieldWidget subCurrent = new NumberFieldWidget(3);
    private final NumberFieldWidget sub1 = new NumberFieldWidget(1);
    private final ComboWidget combo = new ComboWidget(Strings.optionLabel);
    private final LabeledCharField labeledCharField = new LabeledCharField(MibDefinitions.textSetting, Strings.textLabel.asLabel());
    private final ComponentGroupBinder depend1 = new ComponentGroupBinder();
    private final ComponentGroupBinder depend2 = new ComponentGroupBinder();

    public SettingsPanel5(Scope scope) {

        ////////////////////////////////
        header.setLayout(new FormLayout());

        labeledCharField.setPreferredWidth(32);
        header.bind(OperandSet.createOperand(scope));

        ////////////////////////////////
        OperandSet setRefLink1 = OperandSet.create(scope, true);
        // The second set is built with createWithFlag instead of create and feeds value1,
        // subCurrent and sub1.
        OperandSet setRefLink2 = OperandSet.createWithFlag(scope, true);
        ////////////////////////////////

        layoutButtons(setRefLink1, baseline, current, change);
        layoutButtons(setRefLink2, value1, subCurrent, sub1);

        ////////////////////////////////

        // Create renderer for combobox
        combo.setDecoratedRenderer(new MappedListCellRenderer(Decimal.ZERO, Strings.zeroOptionText.format()));
        // The combo's choices come from the default values. Its selection is bound to the option
        // setting of the scope.
        combo.bindValues(OperandSet.createDefaultValues(), scope.scalarAll(MibDefinitions.optionSetting));
        ////////////////////////////////

        labeledCharField.setEnabledSource(scope.scalarAll(MibDefinitions.textSetting));

        // This negated link state is shared by both dependency groups below.
        ValueCell notRole = NegationOperator.negate(LinkPluginConfigView.stateFor(scope));

        // link dependency states

        depend2.bindComponents(AllTrueCombiner.allOfTwo(notRole, OperandSet.createAlternate(scope)),
                header.getPanel(), combo.getComboBox(), combo.getLabel(), labeledCharField.getLabel(), labeledCharField.getEditorComponent());

        // An empty component array is passed, so only the header panel and the three fields are
        // bound to this state.
        depend1.bindFields(AllTrueCombiner.allOfTwo(OperandSet.createOperand(scope), notRole),
                header.getPanel(), new JComponent[]{}, baseline, current, change);

        ////////////////////////////////
        header.addExempt(combo.getComboBox(), combo.getLabel(), labeledCharField.getLabel(), labeledCharField.getEditorComponent());
        // Only baseline, current and change are added as rows; subCurrent, value1 and sub1 are
        // placed only by addLabeledRow below.
        header.addRows(baseline, current, change);

        // Labels go in column 0 and editors in column 1. The editors set the last inset flag as
        // well, while the labels leave it off.
        header.getPanel().add(labeledCharField.getLabel(), (new GridBagBuilder(0, 0, (byte) 0)).anchorSouthWest().setInsetsFlags(true, true, false, false).getConstraints());
        header.getPanel().add(labeledCharField.getEditorComponent(), (new GridBagBuilder(1, 0, (byte) 0)).anchorSouthWest().fillVertical().
                setInsetsFlags(true, true, false, true).getConstraints());
        header.getPanel().add(combo.getLabel(), (new GridBagBuilder(0, 1, (byte) 0)).anchorSouthWest().setInsetsFlags(true, true, false, false).getConstraints());
        header.getPanel().add(combo.getComboBox(), (new GridBagBuilder(1, 1, (byte) 0)).anchorSouthWest().
                setInsetsFlags(true, true, false, true).getConstraints());

        // The display order differs from the configuration order: current comes before baseline,
        // and subCurrent before value1.
        addLabeledRow(2, Strings.currentLabel.format(), current);
        addLabeledRow(3, Strings.baselineLabel.format(), baseline);
        addLabeledRow(4, Strings.changeLabel.format(), change);
        addLabeledRow(5, Strings.subCurrentLabel.format(), subCurrent);
        addLabeledRow(6, Strings.value1Label.format(), value1);
        addLabeledRow(7, Strings.sub1Label.format(), sub1);

        // This filler at grid position 8, 10 expands horizontally and takes up the spare width to
        // the right of the fields.
        header.getPanel().add(new EmptyPanel(),
                (new GridBagBuilder(8, 10, (byte) 0)).fillHorizontalExpand().getConstraints());
        panel.add(header.getPanel());

    }

    ////////////////////////////////

    private static void layoutButtons(OperandSet uLink, NumberFieldWidget alphaOutput, NumberFieldWidget sourceOutput, NumberFieldWidget alphaOutput_4) {

        // The first two fields share this enabled source. The third gets the cached one built from
        // the same constant.
        ValueCell enabled = OperandSet.wrapLatest(ConstantBinding.ONE);
        ValueCell alternateTheme = OperandSet.wrapCached(ConstantBinding.ONE);

        alphaOutput.configure(uLink.getPrimary(), uLink.getCombined(), enabled, uLink.getSecondary());

        sourceOutput.configure(uLink.getBaseline(), uLink.getDifference(), enabled, uLink.getFirst());

        // The third field gets null as its first source, while the other two get a baseline or
        // primary value.
        alphaOutput_4.configure(null, uLink.getOptional(), alternateTheme, uLink.getThird());

    }
    ////////////////////////////////

    private void addLabeledRow(int retval, String y2, NumberFieldWidget startTypes) {

        // The colon is appended here, so callers pass the bare label text.
        startTypes.getDescriptionLabel().setText(y2 + ":");

        // Every labelled field gets the same width of 10, whatever size its constructor gave it.
        startTypes.setFieldWidth(10);

        header.getPanel().add(startTypes.getDescriptionLabel(),
                (new GridBagBuilder(0, retval, (byte) 0)).anchorSouthWest().setInsetsFlags(true, true, false, false).getConstraints());
        header.getPanel().add(startTypes.getField(),
                (new GridBagBuilder(1, retval, (byte) 0)).anchorSouthWest().setInsetsFlags(true, true, false, true).getConstraints());
    }

    /**
     * Returns the same panel instance on each call; it was filled once in the constructor.
     */
    public final JPanel getPanel() {
        return panel;
    }
}
