/*
 * Builds a five-row form of labelled fields and exposes it through getPanel. Four fields are tied
 * to MIB objects and one has none. The constructor creates the widgets, sets label mnemonics and
 * length tooltips, and lays them out in a two-column grid through addRow. It then binds each field
 * to a value cell looked up on the root of the given scope. The third field instead takes its
 * enabled state from an operation over a ModelStatus, and the select field is bound to its cell
 * rather than only using it as an enabled source.
 */
package wmt.common.gui.views;

import javax.swing.JPanel;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.ui.widgets.LabeledWidget;

import unnamed.FormLayout;
import unnamed.MnemonicRegistry;
import unnamed.ModelStatus;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.Strings;

import wmt.common.gui.utilities.GridBagBuilder;

import syviza.definition.MibDefinitions;

public final class ConfigFormPanel implements PanelProvider {
    private JPanel panel;
    private final portal.ui.widgets.LabeledCharField firstField;
    private final portal.ui.widgets.LabeledCharField secondField;
    private final portal.ui.widgets.LabeledCharField thirdField;
    private final portal.ui.widgets.LabeledSelectField selectField;
    private final portal.ui.widgets.LabeledCharField lastField;
    private JPanel spacer;
    
    public ConfigFormPanel(final Scope scope) {
        super();
        this.panel = new JPanel(new FormLayout());
        this.firstField = new portal.ui.widgets.LabeledCharField(MibDefinitions.FIRST_FIELD_OBJECT, Strings.FIRST_FIELD_LABEL);
        this.secondField = new portal.ui.widgets.LabeledCharField(MibDefinitions.SECOND_FIELD_OBJECT, Strings.SECOND_FIELD_LABEL);
        // Built with no MIB object, so it has no value cell; its enabled state comes from the
        // model status further down.
        this.thirdField = new portal.ui.widgets.LabeledCharField(null, Strings.THIRD_FIELD_LABEL);
        this.selectField = new portal.ui.widgets.LabeledSelectField(MibDefinitions.SELECT_FIELD_OBJECT, Strings.SELECT_FIELD_LABEL.format(new String[0]));
        this.lastField = new portal.ui.widgets.LabeledCharField(MibDefinitions.LAST_FIELD_OBJECT, Strings.LAST_FIELD_LABEL);
        this.spacer = new JPanel();
        final MnemonicRegistry mnemonics = new MnemonicRegistry();
        // The key codes are passed as given; the third field gets no mnemonic.
        mnemonics.setLabelMnemonic(this.firstField.getLabel(), 78);
        mnemonics.setLabelMnemonic(this.secondField.getLabel(), 83);
        mnemonics.setLabelMnemonic(this.selectField.getLabel(), 79);
        mnemonics.setLabelMnemonic(this.lastField.getLabel(), 71);
        // Each hint is the prefix, a space, a length and the suffix with no space before it, so a
        // field of 32 columns reads as prefix, " 32", suffix.
        this.firstField.setToolTip(String.valueOf(new StringBuffer().append(Strings.LENGTH_HINT_PREFIX.format(new String[0])).append(" ").append(this.firstField.getColumns()).append(Strings.LENGTH_HINT_SUFFIX.format(new String[0]))));
        this.secondField.setToolTip(String.valueOf(new StringBuffer().append(Strings.LENGTH_HINT_PREFIX.format(new String[0])).append(" ").append(this.secondField.getColumns()).append(Strings.LENGTH_HINT_SUFFIX.format(new String[0]))));
        // The select field's hint uses the MIB object's maximum length rather than the widget's
        // column count.
        this.selectField.setToolTip(String.valueOf(new StringBuffer().append(Strings.LENGTH_HINT_PREFIX.format(new String[0])).append(" ").append(MibDefinitions.SELECT_FIELD_OBJECT.getMaxLength()).append(Strings.LENGTH_HINT_SUFFIX.format(new String[0]))));
        this.lastField.setToolTip(String.valueOf(new StringBuffer().append(Strings.LENGTH_HINT_PREFIX.format(new String[0])).append(" ").append(this.lastField.getColumns()).append(Strings.LENGTH_HINT_SUFFIX.format(new String[0]))));
        this.thirdField.setDirty(false);
        this.selectField.setRange(57, 125);
        // Rows 0 to 4 follow the order of the fields, so inserting a field means renumbering the
        // rows below it and the spacer.
        this.addRow(this.firstField, 0);
        this.addRow(this.secondField, 1);
        this.addRow(this.thirdField, 2);
        this.addRow(this.selectField, 3);
        this.addRow(this.lastField, 4);
        // Row 5 is the first row after the five fields; the spacer sits in the editor column.
        this.panel.add(this.spacer, new GridBagBuilder(1, 5, (byte) 0).fillHorizontalExpand().getConstraints());
        // All cells are looked up on the root of the scope passed in, not on that scope itself.
        final Scope rootScope = scope.root();
        final ValueCell firstValue = rootScope.scalarAll(MibDefinitions.FIRST_FIELD_OBJECT);
        final ValueCell secondValue = rootScope.scalarAll(MibDefinitions.SECOND_FIELD_OBJECT);
        final ValueCell selectValue = rootScope.scalarAll(MibDefinitions.SELECT_FIELD_OBJECT);
        final ValueCell lastValue = rootScope.scalarAll(MibDefinitions.LAST_FIELD_OBJECT);
        final ModelStatus modelStatus = new ModelStatus(rootScope);
        this.firstField.setEnabledSource(firstValue);
        this.secondField.setEnabledSource(secondValue);
        // The operation receives this panel and the model status, and the status is also passed as
        // the node's second argument.
        this.thirdField.setEnabledSource(new OperationNode(new ModelStatusOperation(this, modelStatus), modelStatus));
        this.selectField.bind(selectValue);
        this.lastField.setEnabledSource(lastValue);
    }
    
    /**
     * Puts the label in column 0 and the editor in column 1 of row n, with the same inset values
     * on both; only the editor fills horizontally.
     */
    private void addRow(final LabeledWidget labeledWidget, final int n) {
        this.panel.add(labeledWidget.getLabelComponent(), new GridBagBuilder(0, n, (byte) 0).setInsetsValues(0, 0, 6, 6).getConstraints());
        this.panel.add(labeledWidget.getEditorComponent(), new GridBagBuilder(1, n, (byte) 0).fillHorizontal().setInsetsValues(0, 0, 6, 6).getConstraints());
    }
    
    @Override
    public final JPanel getPanel() {
        return this.panel;
    }
}
