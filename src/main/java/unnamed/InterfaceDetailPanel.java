/*
 * Titled form panel of combo boxes and check boxes showing detail for a scope. The constructor
 * builds and lays out the widgets once; update then binds every widget, plus the visibility cells
 * for the inner content panel and the whole group, to cells from PublisherFactory9, so it must run
 * before the panel shows data, and each call creates fresh cells for the given scope. For a
 * multi-scope, its first member acts as the primary scope for single-scope cells and the second
 * combo is shown.
 */
package unnamed;

import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.ComponentHolder;
import wmt.common.gui.utilities.FieldGroupPanel;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class InterfaceDetailPanel implements ComponentHolder
{
    private final FieldGroupPanel         group;
    private ComponentGroupBinder groupBinder;
    private ComponentGroupBinder panelBinder;
    private ComboWidget  firstCombo;
    private ComboWidget  secondCombo;
    private CheckBoxField rangeCheck;
    private ComboWidget  groupCombo;
    private ComboWidget labelCombo;
    private CheckBoxField enabledCheck;
    private JPanel                 contentPanel;

    public InterfaceDetailPanel()
    {
        this.group = new FieldGroupPanel();
        this.groupBinder = new ComponentGroupBinder();
        this.panelBinder = new ComponentGroupBinder();
        this.firstCombo = new ComboWidget(Strings.FIRST_COMBO_OPTIONS.items(new String[0]));
        this.secondCombo = new ComboWidget(Strings.SECOND_COMBO_OPTIONS.items(new String[0]));
        this.rangeCheck = new CheckBoxField(Strings.CHECK_LABEL.text(new String[0]), "");
        this.groupCombo = new ComboWidget(Strings.GROUP_LABEL.items(new String[0]));
        this.labelCombo = new ComboWidget(Strings.LABEL_TEXT.items(new String[0]));
        this.enabledCheck = new CheckBoxField(Strings.ENABLED_LABEL.text(new String[0]), "");
        this.contentPanel = new JPanel(new FormLayout());
        final JPanel panel = new JPanel(new FormLayout());
        final JPanel panel2 = new JPanel(new FormLayout());
        this.group.setLayout(new FormLayout());
        this.group.setBorder(PortalLookAndFeel.createTitledBorder(Strings.PANEL_TITLE.text(new String[0])));
        // Rows count from 0: addComboRow places the first two combos on rows 0 and 1 and returns
        // the next free row, so n is 2 afterward.
        int n = 0;
        n = this.addComboRow(this.addComboRow(n, this.firstCombo), this.secondCombo);
        this.contentPanel.add(this.groupCombo.getLabel(), new LayoutSpec(0, n, 1, 1, 0.0, 0.0, 18, 2, new Insets(3, 6, 0, 0), 10, 0));
        // The post-increment keeps the editor on row 2 beside its label and leaves n at 3.
        this.contentPanel.add(this.groupCombo.getEditorComponent(), new LayoutSpec(1, n++, 1, 1, 0.0, 0.0, 18, 2, new Insets(3, 0, 0, 0), 10, 0));
        // The enabled check box spans both columns on row 3; labelCombo then takes row 4 without
        // advancing n.
        this.contentPanel.add(this.enabledCheck.getEditorComponent(), new LayoutSpec(0, n++, 2, 1, 0.0, 0.0, 18, 2, new Insets(3, 0, 0, 0), 10, 0));
        this.contentPanel.add(this.labelCombo.getLabel(), new LayoutSpec(0, n, 1, 1, 0.0, 0.0, 18, 2, new Insets(3, 6, 0, 0), 10, 0));
        this.contentPanel.add(this.labelCombo.getEditorComponent(), new LayoutSpec(1, n, 1, 1, 0.0, 0.0, 18, 2, new Insets(3, 0, 0, 0), 10, 0));
        // The content panel fills row 0 of the group across three columns, with the range check
        // box below on row 1.
        this.group.add(this.contentPanel, new LayoutSpec(0, 0, 3, 1, 0.0, 0.0, 18, 2, new Insets(0, 6, 0, 0), 10, 0));
        this.group.add(this.rangeCheck.getEditorComponent(), new LayoutSpec(0, 1, 2, 1, 0.0, 0.0, 18, 2, new Insets(0, 12, 0, 0), 15, 0));
        // Of the cells added to the group, only this spacer at column 3, row 5 is given weight
        // 1.0.
        this.group.add(new SpacerPanel(), new LayoutSpec(3, 5, 1, 1, 1.0, 0.0, 18, 0, new Insets(0, 0, 0, 0), 20, 0));
    }

    /**
     * Puts the combo's label in column 0 and its editor in column 1 of row n, gives it a
     * StatusListCellRenderer tied to this panel, and returns n + 1 as the next free row.
     */
    private int addComboRow(final int n, final ComboWidget comboWidget) {
        comboWidget.setDecoratedRenderer(new StatusListCellRenderer(this));
        this.contentPanel.add(comboWidget.getLabel(), new LayoutSpec(0, n, 1, 1, 0.0, 0.0, 18, 2, new Insets(0, 6, 0, 0), 10, 0));
        this.contentPanel.add(comboWidget.getEditorComponent(), new LayoutSpec(1, n, 1, 1, 0.0, 0.0, 18, 2, new Insets(0, 0, 0, 0), 10, 0));
        return n + 1;
    }

    @Override
    public final JComponent getEditorComponent() {
        return this.group;
    }

    public final void update(final Scope scope) {
        // A single scope is its own primary; for a multi-scope the first member stands in.
        Scope primary = scope;
        if (scope.isMultiScope()) {
            primary = scope.first();
        }
        final ValueCell singleScopePublisher = PublisherFactory9.createPublisher(primary);
        final ValueCell multiScopePublisher = PublisherFactory9.createPublisher(scope);
        // Both combos receive the same two cells with roles swapped: the first combo treats the
        // primary-scope cell as its own and the full-scope cell as the other, the second combo the
        // reverse.
        bindCombo(this.firstCombo, primary, singleScopePublisher, multiScopePublisher);
        bindCombo(this.secondCombo, scope, multiScopePublisher, singleScopePublisher);
        // The second combo is shown only for a multi-scope.
        this.secondCombo.setShown(scope.isMultiScope());
        // the scope itself, as the enabled check box below binds it (no target scope is defined)
        this.rangeCheck.bindRange(PublisherFactory9.createTargetPublisher(scope), OptionalText.joined(OptionalText.prefixed(PublisherFactory9.createBase(primary), Strings.PREFIX_TEXT.text(new String[0])), PublisherFactory9.createTrailer(primary)));
        // The group combo is bound read-only with a constant sequence cell built from the
        // ValueType.DEFAULT_TYPE registry.
        final ValueCell sequence = ConstantBinding.ofSequence(ValueType.DEFAULT_TYPE);
        this.groupCombo.bindReadOnly(sequence, PublisherFactory9.createOptional(scope), PublisherFactory9.createEnvelope(scope));
        this.enabledCheck.bindRange(PublisherFactory9.createDelayed(scope), PublisherFactory9.createEnvelope(scope));
        this.labelCombo.bindReadOnly(PublisherFactory9.createAlternative(scope), PublisherFactory9.createMerged(scope), PublisherFactory9.createWindowed(scope));
        // The content panel's cell combines the primary scope's paired and optional-root cells
        // through AllTrueCombiner.allOfTwo.
        final ValueCell panelVisible = AllTrueCombiner.allOfTwo(PublisherFactory9.createPaired(primary), PublisherFactory9.createOptionalRoot(primary));
        final ValueCell accumulated = PublisherFactory9.createAccumulated(scope);
        // The accumulated cell is created once and shared by both combinations passed to
        // FirstElement.of.
        final ValueCell groupVisible = FirstElement.of(AllTrueCombiner.allOfTwo(PublisherFactory9.createOptionalRoot(primary), accumulated), AllTrueCombiner.allOfTwo(PublisherFactory9.createInterval(primary), accumulated));
        // Visibility is bound last, after every widget has its cells.
        this.panelBinder.bind(panelVisible, this.contentPanel);
        this.groupBinder.bind(groupVisible, this.group);
    }

    /**
     * Builds a LinkStatusOperation node over the scope's session and indexed sequence cells, then
     * configures the combo with the session and its own cell, the option chain from assembleChain,
     * an enabled value of true, and the status node under extraKey. The option strings follow the
     * scope passed in: firstCombo gets the primary scope, which for a multi-scope is its first
     * member, so it uses FIRST_COMBO_OPTIONS unless that member is itself a multi-scope;
     * secondCombo gets the full scope and, when shown, SECOND_COMBO_OPTIONS.
     */
    private static void bindCombo(final ComboWidget comboWidget, final Scope scope, final ValueCell ownPublisher, final ValueCell otherPublisher) {
        final ValueCell sequenceWithIndex = PublisherFactory9.createSequenceWithIndex(scope);
        final ValueCell session = PublisherFactory9.createSession(scope);
        final ValueCell statusNode = OperationNode.of(new LinkStatusOperation(scope, session, sequenceWithIndex), sequenceWithIndex, session);
        comboWidget.configure(comboWidget.buildArgs(session, ownPublisher).withEntry(comboWidget.optionsKey, PublisherFactory9.assembleChain(scope, scope, ownPublisher, otherPublisher, scope.isMultiScope() ? Strings.SECOND_COMBO_OPTIONS : Strings.FIRST_COMBO_OPTIONS)).withEntry(comboWidget.enabledKey, DisplayFlags.box(true)).withEntry(comboWidget.extraKey, statusNode));
    }
}
