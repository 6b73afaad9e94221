/*
 * Builds, in its constructor, a bordered panel with a header field at the top and a ResultGrid on
 * the west side, all bound to one scope. The grid gets its columns one after another, most with a
 * constant source and two with a source derived from the scope, then a cell listener and the
 * scope's status table as its data. The header field shows the scope's registered header value,
 * and the header label and field are tied to the scope's primary operating mode through a
 * visibility binder. Both getters return the same panel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Panel with a header field above a table of configurable columns.
 */

public final class ConfigPanel2 implements PanelProvider, portal.ui.widgets.ComponentHolder {

    /**
     * Shared column keys: the sortable and unit keys come from the definition attributes, the
     * others are local keys.
     */
    public static final portal.publishers.Checkable sortableColumn = syviza.definition.Attributes.SORTABLE_FIELD;
    public static final portal.publishers.Checkable unitColumn = syviza.definition.Attributes.UNIT_FIELD;
    public static final portal.publishers.ColumnKey scColumn = new portal.publishers.LocalColumnKey("sc", false);
    /**
     * Created once in the constructor and returned by both getters.
     */
    private JPanel panel;
    public static final portal.publishers.ColumnKey valueColumn = new portal.publishers.LocalColumnKey(true);
    public static final portal.publishers.ColumnKey rdColumn = new portal.publishers.LocalColumnKey("rd", false);
    public static final portal.publishers.ColumnKey flagColumn = new portal.publishers.LocalColumnKey(false);
    private final portal.ui.widgets.LabeledField headerWidget;
    private final portal.ui.widgets.VisibilityBinder layoutHelper;
    private final ResultGrid tableHelper;

    public ConfigPanel2(Scope contextId) {
        panel = PanelFactory.createBorderPanel();
        headerWidget = new portal.ui.widgets.LabeledField(Messages.HEADER, null);
        layoutHelper = new portal.ui.widgets.VisibilityBinder();
        tableHelper = new ResultGrid();
        panel.setBorder(PanelFactory.createEmptyMarginBorder());
        panel.add(tableHelper.getEditorComponent(), BorderLayout.WEST);
        panel.add(PanelFactory.createWestPanel(PanelFactory.createRowPanelWithGaps(new Component[] {
           headerWidget.getLabel(), headerWidget.getEditorComponent()   
        })), BorderLayout.NORTH);
        // The three choices offered by the choice column on the unit key.
        syviza.definition.NcmLSSide states[] = { 
            syviza.definition.NcmLSSide.off, syviza.definition.NcmLSSide.east, syviza.definition.NcmLSSide.west
        };
       tableHelper.addColumnWithSource(new NumericColumn(
           Messages.SORT_LABEL.get(),
          portal.config.ncm.NcmMappings.idColumn), 10, portal.publishers.ConstantPublishers.TRUE);
       // The object column's source is derived from the scope, unlike the constant sources around
       // it.
       tableHelper.addColumnWithSource(new TableColumnModel2(Messages.OBJECT_LABEL, syviza.definition.Attributes.OBJECT_DEF,
           wmt.common.gui.utilities.Icons.ICON_A.get(), new LabeledIcon(syviza.definition.NcmLSSync.SYNC, wmt.common.gui.utilities.Icons.ICON_B.get())), 0, portal.config.ncm.NcmMappings.portTypeRelation(contextId));
        tableHelper.addColumn(TableColumnModel2.create(
            Messages.UNIT_LABEL,
            syviza.definition.Attributes.UNIT_FIELD2));
        tableHelper.addColumn(TableColumnModel2.create(
            Messages.SCALE_LABEL,
            syviza.definition.Attributes.SCALE_FIELD));
        tableHelper.addColumnWithSource(ChoiceColumn.create(
            Messages.CHOICE_LABEL.get(),
            unitColumn, states), 150, portal.publishers.ConstantPublishers.TRUE);
        tableHelper.addColumnWithSource(new LabelledFieldItem(
            Messages.VALUE_LABEL, valueColumn), 2, portal.publishers.ConstantPublishers.FALSE);
        // One column edits the sortable value; sc marks a changed row and rd holds the radio's value.
        // The sc and sortable keys are also registered as selection listeners just below.
        DurationColumn columnGroup = new DurationColumn(
            Messages.GROUP_LABEL.get(),
            sortableColumn, scColumn, rdColumn);
        tableHelper.addSelectionListener(scColumn);
        tableHelper.addSelectionListener(sortableColumn);
        tableHelper.addColumnWithSource(columnGroup, 0, portal.publishers.ConstantPublishers.TRUE);
        tableHelper.addColumn(TableColumnModel2.create(Messages.FLAG_LABEL, syviza.definition.Attributes.FLAG_FIELD));
        // The check column's source is the same primary-mode publisher that drives header
        // visibility below.
        tableHelper.addColumnWithSource(new ConfigurableTable(
            Messages.CHECK_LABEL.get(),
           flagColumn),0,portal.config.ncm.NcmMappings.isPrimaryOperatingMode(contextId));
        // The listener is given this panel and the group column.
        tableHelper.setCellListener(new ConnectionFilter(this, columnGroup));
        // The grid's rows come from the scope's status table.
        portal.publishers.Table dataSource = portal.config.ncm.NcmMappings.lsStatusTable(contextId);
        tableHelper.setDataPublisher(dataSource);
        // The header field is bound to the scope's registered header value wrapped by
        // ListContainsCheck; the other two sources are null.
        headerWidget.bindSources(ListContainsCheck.createWrapper((portal.publishers.ValueCell) contextId.registeredValue(syviza.definition.Attributes.HEADER_FIELD)), null, null);
        // Label and field share one visibility condition, the scope's primary operating mode.
        layoutHelper.bind(portal.config.ncm.NcmMappings.isPrimaryOperatingMode(contextId), panel, new Component[] {
                headerWidget.getEditorComponent(), headerWidget.getLabel()  });
    }

    public final JComponent getEditorComponent() {
        return panel;
    }
    public final JPanel getPanel() {
        return panel;
    }

}
