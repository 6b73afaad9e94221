/*
 * Editor that picks a maintenance end point for a table row by domain, association and end point
 * id. In publishing mode it shows two named combos, otherwise two numeric fields bound to the same
 * row publishers; the end point combo and the refresh button are always shown. bindPublishers ties
 * the widgets to cells of the given table columns and narrows the choices step by step. Domains
 * come from all end points, associations from the end points of the chosen domain, and end point
 * ids from those of the chosen domain and association.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.BoundListView;
import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import portal.publishers.FilteredTable;
import portal.publishers.MutableTable;
import portal.publishers.OperationNode;
import portal.publishers.PublishedTableScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.Table;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import unnamed.LabelFormatter;
import unnamed.PanelFactory;
import unnamed.PublisherOps;
import unnamed.Scope;
import unnamed.SetMembershipValidator;
import unnamed.Strings;
import wmt.common.app.AppPrefs;
import wmt.common.gui.utilities.Icons;

public final class IsolationPanel implements portal.ui.widgets.LabeledWidget {
  /**
   * As bound in bindPublishers, portalGroupTable lists domains, protectedPortTable lists
   * associations and domainTable lists end point ids.
   */
  private final portal.ui.widgets.ComboWidget portalGroupTable;
  private final portal.ui.widgets.ComboWidget protectedPortTable;
  private final portal.ui.widgets.NumberFieldWidget rowsTable;
  private final portal.ui.widgets.NumberFieldWidget rowsTableSecondary;
  private final portal.ui.widgets.ComboWidget domainTable;
  private final JPanel panel;
  private final portal.ui.widgets.IconButton actionPanel;

  public IsolationPanel(LabelFormatter formatter) {
    this.protectedPortTable = new portal.ui.widgets.ComboWidget();
    this.rowsTable = new portal.ui.widgets.NumberFieldWidget();
    this.rowsTableSecondary = new portal.ui.widgets.NumberFieldWidget();
    this.domainTable = new portal.ui.widgets.ComboWidget();
    this.panel = PanelFactory.createGridBagPanel();
    this.actionPanel = new portal.ui.widgets.IconButton(Icons.refresh.getIcon(), Strings.refreshLabel);
    // The domain combo is the only widget given the formatter, and its label is the one
    // getLabelComponent returns.
    this.portalGroupTable = new portal.ui.widgets.ComboWidget(formatter);
    this.rowsTable.setFieldSize(4);
    this.rowsTableSecondary.setFieldSize(4);
    // Only one pair of widgets is placed on the panel, chosen once here, although bindPublishers
    // configures both pairs.
    if (AppPrefs.isPublishing()) {
      this.panel.add(this.portalGroupTable.getEditorComponent());
      this.panel.add(this.protectedPortTable.getEditorComponent());
    } else {
      this.panel.add(this.rowsTable.getEditorComponent());
      this.panel.add(this.rowsTableSecondary.getEditorComponent());
    }

    this.panel.add(this.domainTable.getEditorComponent());
    this.panel.add(this.actionPanel.getEditorComponent());
  }

  public final void bindPublishers(Scope scope, MutableTable table, Checkable domainColumn, Checkable associationColumn, Checkable endPointColumn, ValueCell editable) {
    PublishedTableScalar domainIndex = new PublishedTableScalar(table, domainColumn);
    PublishedTableScalar associationIndex = new PublishedTableScalar(table, associationColumn);
    PublishedTableScalar endPointId = new PublishedTableScalar(table, endPointColumn);
    CeOamTables.MaintEndPoint endPoint = EthernetOamFactory.loadMaintEndPoint(scope);
    CeOamTables.DomainAssociation association = EthernetOamFactory.loadDomainAssociation(scope);
    CeOamTables.Domain domain = EthernetOamFactory.loadDomain(scope);
    // The two row publishers differ only in key and exclude source: the secondary one keys on the
    // association index with no exclude source, and the primary one keys on the domain index and
    // passes the association index as exclude source.
    ValueCell secondaryRows = this.createRowPublisher(endPoint, domainIndex, associationIndex, associationIndex, endPointId, null);
    ValueCell primaryRows = this.createRowPublisher(endPoint, domainIndex, associationIndex, domainIndex, endPointId, associationIndex);
    ValueCell domainIndexes = PublisherOps.liftIndex(new BoundListView(endPoint, endPoint.mdIndex()));
    // Each filter narrows the previous table, so association choices depend on the domain cell,
    // and end point choices depend on both the domain and association cells.
    Table endPointsOfDomain = FilteredTable.filterByValue(endPoint, endPoint.mdIndex(), domainIndex);
    Table endPointsOfAssociation = FilteredTable.filterByValue(endPointsOfDomain, endPoint.maIndex(), associationIndex);
    ValueCell associationIndexes = PublisherOps.liftIndex(new BoundListView(endPointsOfDomain, endPoint.maIndex()));
    Table associationsOfDomain = FilteredTable.filterByValue(association, association.mdIndex(), domainIndex);
    CeOamTables.DomainAssociation associationProxy = (CeOamTables.DomainAssociation) TableProxy.createProxy(CeOamTables.DomainAssociation.class);
    ValueCell associationNames = OperationNode.of(new AssociationOperation(this, associationsOfDomain, associationProxy), associationsOfDomain);
    ValueCell domainNames = OperationNode.of(new DomainOperation(this, domain), domain);
    // The same list is passed to both collectInto calls, so the domain and association combos
    // share it.
    ArrayList sharedItems = new ArrayList();
    this.portalGroupTable.bindReadOnly(PublisherOps.collectInto(domainIndexes, domainNames, sharedItems), PublisherOps.combineMapped(primaryRows, domainNames, new ChannelMapper(this)), editable);
    this.rowsTable.configureWithLong(0, 250L, 1, primaryRows, ConstantBinding.TRUE);
    this.rowsTableSecondary.configureWithLong(0, 250L, 1, secondaryRows, ConstantBinding.TRUE);
    this.portalGroupTable.setDecoratedRenderer(new DisplayCellRenderer());
    this.protectedPortTable.setDecoratedRenderer(new DisplayCellRenderer());
    this.protectedPortTable.bindReadOnly(PublisherOps.collectInto(associationIndexes, associationNames, sharedItems), PublisherOps.combineMapped(secondaryRows, associationNames, new ChannelMapper(this)), editable);
    BoundListView endPointIds = new BoundListView(endPointsOfAssociation, endPoint.identifier());
    SetMembershipValidator.create(endPointIds);
    this.domainTable.bindReadOnly(endPointIds, endPointId, editable);
    // The refresh button receives the three selection cells, and editable gates it just as it
    // gates the other widgets.
    this.actionPanel.bindSources(new RefreshSource(this, domainIndex, associationIndex, endPointId), editable);
  }

  private ValueCell createRowPublisher(CeOamTables.MaintEndPoint endPoint, ValueCell domainIndex, ValueCell associationIndex, ValueCell keySource, ValueCell endPointId, ValueCell excludeSource) {
    return new PublisherWrapper(new MaintEndPointLink(this, keySource, domainIndex, associationIndex, endPointId, excludeSource, endPoint));
  }

  public final JComponent getEditorComponent() {
    return this.panel;
  }

  public final JComponent getLabelComponent() {
    return this.portalGroupTable.getLabel();
  }
}
