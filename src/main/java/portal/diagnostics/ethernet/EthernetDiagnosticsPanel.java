/*
 * Builds a form showing one Ethernet port's diagnostics values, each read from a ValueCell of an
 * EthernetPortSettings model built over the given scope and publisher graph. A title row joins a
 * fixed prefix with one model value, and a two-column grid below pairs captions with live value
 * labels. Every widget is created inside the branch that runs only when isConnected() returns
 * false; otherwise getView() returns the empty container.
 */
package portal.diagnostics.ethernet;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueCell;
import portal.publishers.ConstantBinding;
import portal.publishers.PublisherWrapper;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.WidgetUpdateHelper;
import portal.ui.widgets.ComponentGroupBinder;

import unnamed.ConcatOperator;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.FormLayout;
import unnamed.PublisherGraph;
import unnamed.EthernetPortSettings;
import unnamed.SignOperator;
import unnamed.EmptyPanel;

import wmt.common.framework.DeviceType;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

/**
 * GUI component presenting the Ethernet port diagnostics values.
 */
public final class EthernetDiagnosticsPanel {

    /**
     * Container for our widgets.
     */
    private final ToggleGroupPanel view = new ToggleGroupPanel(new FormLayout());
    private final EthernetPortSettings model;

    public EthernetDiagnosticsPanel(final Scope scope, final PublisherGraph publishers) {
        this.model = new EthernetPortSettings(scope, publishers);
        if ( !model.isConnected() ) {

            // Local names do not follow the getters they read: ready holds getEnable(), type holds
            // getRampUp(), format holds getRampDown(), rackValue holds getToggle(), dackValue
            // holds getThreshold(), dpp holds getReady() and elapsed holds getStatus(); go by the
            // getter when changing a row.
            final ValueCell connectionEnabled = model.getMode();
            final ValueCell ready = model.getEnable();
            final ValueCell type = model.getRampUp();
            final ValueCell format = model.getRampDown();
            final ValueCell primary = model.getPrimary();
            final ValueCell rackValue = model.getToggle();
            final ValueCell dackValue = model.getThreshold();
            final ValueCell dpp = model.getReady();
            final ValueCell elapsed = model.getStatus();

            // Title row
            final ToggleGroupPanel top = new ToggleGroupPanel(new FormLayout());
            // The title is the constant followed by the operands; with one operand args has two
            // entries, so toArray(operands) cannot reuse the one-slot array and allocates a new
            // ValueCell[2], which is why the cast to ValueCell[] holds.
            final ValueCell[] operands = { ready };
            List args = new ArrayList();
            args.add(new ConstantBinding("DPP -", (byte) 0));
            args.addAll(Arrays.asList((Object[]) operands));
            top.add(new LabelWidget2(ConcatOperator.concat((ValueCell[]) args.toArray(operands))).getEditorComponent(),
                    new GridBagBuilder(0, 0, (byte) 0)
                    .expandHorizontal().anchorCenter().build());

            // Grid of captions and values
            final ToggleGroupPanel bottom = new ToggleGroupPanel(new FormLayout());

            // Each grid row puts a caption in column 0 with a 6-pixel right inset and its value in
            // column 1; rows 0 to 4 are primary, ramp-up, ramp-down, RAC and DAC.
            final JComponent typeLabel = new LabelWidget2(Strings.primaryCaption.format(new String[0])).getEditorComponent();
            bottom.add(typeLabel, new GridBagBuilder(0, 0, (byte) 0).setInsetsValues(0, 0, 0, 6).build());
            final ValueCell dataCell = primary;
            // The primary value is not shown as text: this opaque, black-bordered label with a
            // fixed device icon is handed, with the primary cell, to a StatusTooltipUpdater
            // attached through WidgetUpdateHelper.
            final JLabel iconLabel = new JLabel();
            iconLabel.setOpaque(true);
            iconLabel.setIcon(DeviceType.tdmTypeT.getCachedIcon());
            iconLabel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
            WidgetUpdateHelper updateHelper = new WidgetUpdateHelper();
            updateHelper.attach(dataCell, iconLabel, new StatusTooltipUpdater(this, dataCell, iconLabel));
            bottom.add(iconLabel, new GridBagBuilder(1, 0, (byte) 0).anchorWest().build());

            final JComponent formatLabel = new LabelWidget2(Strings.rampUpCaption.format(new String[0])).getEditorComponent();
            bottom.add(formatLabel, new GridBagBuilder(0, 1, (byte) 0).setInsetsValues(0, 0, 0, 6).build());
            bottom.add(new LabelWidget2(SignOperator.wrap(type)).getEditorComponent(), new GridBagBuilder(1, 1,
                    (byte) 0).build());

            final JComponent typeDataLabel = new LabelWidget2(Strings.rampDownCaption.format(new String[0])).getEditorComponent();
            bottom.add(typeDataLabel, new GridBagBuilder(0, 2, (byte) 0).setInsetsValues(0, 0, 0, 6).build());
            bottom.add(new LabelWidget2(SignOperator.wrap(format)).getEditorComponent(), new GridBagBuilder(1, 2,
                    (byte) 0).build());

            final JComponent typePrimaryLabel = new LabelWidget2(Strings.racCaption.format(new String[0])).getEditorComponent();
            bottom.add(typePrimaryLabel, new GridBagBuilder(0, 3, (byte) 0)
                    .setInsetsValues(0, 0, 0, 6).build());
            // The RAC row passes the threshold cell before the toggle cell, and the DAC row below
            // passes the status cell before the ready cell; keep this argument order when editing.
            bottom.add(new LabelWidget2(new PublisherWrapper(new PortLabelOperation("RAC", dackValue, rackValue)))
                    .getEditorComponent(), new GridBagBuilder(1, 3, (byte) 0).build());

            final JComponent iconDataLabel = new LabelWidget2(Strings.dacCaption.format(new String[0])).getEditorComponent();
            bottom.add(iconDataLabel, new GridBagBuilder(0, 4, (byte) 0).setInsetsValues(0, 0, 0, 6).build());
            bottom.add(new LabelWidget2(new PublisherWrapper(new PortLabelOperation("DAC", elapsed, dpp)))
                    .getEditorComponent(), new GridBagBuilder(1, 4, (byte) 0).build());

            // Assemble the view
            view.add(top, new GridBagBuilder(0, 0, (byte) 0).fillVerticalExpand().build());
            view.add(bottom, new GridBagBuilder(0, 1, (byte) 0).expandHorizontal().build());
            view.add(new EmptyPanel(), new GridBagBuilder(0, 2, (byte) 0)
                    .setInternalPadding(160, 0).build());

            // The binder is not stored; it receives the mode cell from getMode() and the whole
            // view, covering all three rows added above.
            new ComponentGroupBinder(connectionEnabled, view);

            // Runs after every add so the recursive walk reaches all children; a widget added
            // later keeps its own font.
            ComponentUtils.setFontRecursive(view, PortalLookAndFeel.getPlainFont());

        }
    }

    public JComponent getView() {
        return (JComponent)view;
    }
}
