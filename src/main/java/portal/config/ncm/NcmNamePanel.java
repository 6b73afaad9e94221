/*
 * Builds a small etched-border form with a checkbox field above a labeled combo, both tied to the
 * ncmNameEnabled scalar of the given scope. The combo offers two SyncPort choices: a new one with
 * index 0 and the formatted sync port name, plus MULTICAST_CLOCK_1. Its current value is the
 * ncmNameSource cell of the first table row. The checkbox field's range comes from the NCM feature
 * license publisher, and getComponent and getEditorComponent both return the same panel.
 */
package portal.config.ncm;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.PublishedTableScalar;
import portal.publishers.ValueCell;
import portal.publishers.ConstantBinding;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentHolder;

import unnamed.FieldPublisherFactory;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.EmptyPanel;
import unnamed.Scope;
import unnamed.Strings;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.SyncPort;
import syviza.definition.FeatureLicenseKind;

public final class NcmNamePanel
        implements ComponentHolder {

    private final CheckBoxField nameField = new CheckBoxField(Strings.NAME_FIELD_TEXT.format(new String[0]), (String) null);
    private final ComboWidget nameLabel = new ComboWidget(Strings.NAME_LABEL_TEXT.format(new String[0]) + ":");
    private JPanel panel = new JPanel();

    public NcmNamePanel(Scope scope)
    {
        panel.setLayout(new FormLayout());
        panel.setBorder(BorderFactory.createEtchedBorder());
        // The checkbox spans the top row, while the label and its combo share the second row in
        // columns 0 and 1.
        panel.add(nameField.getComponent(), new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(12, 12, 6, 12), 0, 0));
        panel.add(nameLabel.getLabel(), new LayoutSpec(0, 1, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(6, 12, 12, 6), 0, 0));
        panel.add(nameLabel.getComponent(), new LayoutSpec(1, 1, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(6, 6, 12, 12), 0, 0));
        // Filler panel placed past the fields in the grid.
        panel.add(new EmptyPanel(), new LayoutSpec(2, 2, 2, 2, 1.0D, 1.0D, 18, 1, new Insets(6, 12, 12, 6), 0, 0));
        Scope currentScope = scope;
        NcmNamePanel owner = this;
        ValueCell scalar = currentScope.scalar(MibDefinitions.ncmNameEnabled);
        ValueCell nameValue = new FieldPublisherFactory(currentScope).forLicense(FeatureLicenseKind.NCM_FEATURE);
        SyncPort syncPort = (SyncPort)SyncPort.TYPE.create(0, Strings.SYNC_PORT_NAME.format(new String[0]));
        ValueCell labelSource = ConstantBinding.ofChoices(new SyncPort[] {
            syncPort, SyncPort.MULTICAST_CLOCK_1
        });
        // Row 0 of the ncmNameSource table supplies the current value; scalar is the third
        // argument, the same cell the checkbox binds to.
        owner.nameLabel.bindWithDefault(labelSource, new PublishedTableScalar(currentScope.tableAll(new ObjectDef[] {
            MibDefinitions.ncmNameSource
        }), 0, MibDefinitions.ncmNameSource), scalar);
        owner.nameField.bindRange(scalar, nameValue);
    }

    public final JComponent getComponent()
    {
        return panel;
    }

    public final JComponent getEditorComponent()
    {
        return panel;
    }
}
