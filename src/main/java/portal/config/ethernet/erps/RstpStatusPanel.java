/*
 * Builds an RSTP port status view. A title line shows the mode and the state above a block of
 * editable status properties and a per-port state table. createPortPanel wraps the content panel
 * under the title and binds the visibility or enablement of both to a protection-type condition.
 * The constructor fills view only after root is built; this works because view is already placed
 * in root's center. createPortStatusPublisher combines port status, port keys, trunk names, scope
 * values and protocol state into one computed cell.
 */
package portal.config.ethernet.erps;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.OperationNode;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.LabelWidget2;

import unnamed.AllEqualCondition;
import unnamed.ConfigurableTable;
import unnamed.DefaultLabelFunction;
import unnamed.DisplayOptions;
import unnamed.FormLayout;
import unnamed.NullValidator2;
import unnamed.NumericColumn;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.PortColumn;
import unnamed.ProtectionModeController;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.ScopeValues;
import unnamed.SpacerPanel;
import unnamed.Strings;
import unnamed.WrappedHeaderRenderer;

import wmt.common.components.Priority;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.UiStyles;
import wmt.common.gui.views.PortSettingsPanel;

import syviza.definition.MibDefinitions;
import syviza.definition.ProtectionType;
import syviza.definition.RstpMode;
import syviza.definition.Tables;

public final class RstpStatusPanel implements PanelProvider, ComponentHolder {
   private final ResultGrid stateTable = new ResultGrid(DisplayOptions.compact());
   final JPanel view = PanelFactory.createBorderPanel();
   private final JPanel root;

   public RstpStatusPanel(Scope scope) {
      // Every scope used below derives from this outer, update-capable scope.
      scope = scope.outer().forUpdate();
      // view is still empty here and is filled by the rest of the constructor. root holds a
      // reference to it, so later additions show up.
      root = createPortPanel(scope, view);

      // There are two status contexts, one built with true and one with false. The first two
      // editable columns use the true context and the third uses the false one.
      Scope stateScope = scope.withJoin(OamPortJoiner.createStatusContext(scope,
                                                                             true));
      Scope writeStateScope = scope.withJoin(OamPortJoiner.createStatusContext(scope,
                                                                                  false));
      CeRstpConfigTable.CeRstpConfigAndStatusTable contextTable = PortConfigRows.buildStatusTable(scope);
      // The three property columns differ only in priority (NONE, PRIVATE, SECONDARY) and in which
      // status scope they read.
      EditableColumn[] statusPropertyColumns = new EditableColumn[] {
            new EditableColumn(this, Priority.NONE, stateScope, scope),
            new EditableColumn(this, Priority.PRIVATE, stateScope, scope),
            new EditableColumn(this, Priority.SECONDARY, writeStateScope, scope)};
      ValueCell highLimit = scope.scalarAll(MibDefinitions.PROTOCOL_STATE);
      // cond holds when every PROTOCOL_STATE value equals RstpMode.disabled. It is handed to the
      // table as its sort publisher below.
      ValueCell cond = AllEqualCondition.cachedMatchesConstant(RstpMode.disabled, highLimit);

      stateTable.addColumn(new PortColumn(contextTable.ports()).withWidth(10,
                                                                        false));
      stateTable.addColumn(new ConfigurableTable(Strings.STATE_COLUMN.format(new String[0]), contextTable.state()).sorted(60, false));
      stateTable.addColumn(new ConfigurableTable(Strings.SETTING_COLUMN.format(new String[0]),
                                                 MibDefinitions.PORT_SETTING, false,
                                                 new NullValidator2(), new StatusColumnRenderer()));
      stateTable.addColumn(new ConfigurableTable(Strings.ROLE_COLUMN.format(new String[0]), contextTable.role()).sorted(60, false));
      stateTable.addColumn(new ConfigurableTable(Strings.DESIGNATED_BRIDGE_COLUMN.format(new String[0]),
                                                 contextTable.designatedBridge()));
      stateTable.addColumn(new ConfigurableTable(Strings.DESIGNATED_ROOT_COLUMN.format(new String[0]),
                                                 contextTable.designatedRoot()));
      stateTable.addColumn(new NumericColumn(Strings.PATH_COST_COLUMN.format(new String[0]),
                                             contextTable.pathCost32()));
      stateTable.addColumn(new NumericColumn(Strings.DESIGNATED_COST_COLUMN.format(new String[0]),
                                             contextTable.designatedCost()).withWidth(80, false));
      // Cell events pass through an RstpPortStateFilter built over the same status table that
      // supplies the data.
      stateTable.wrapCellListener(new RstpPortStateFilter(this, contextTable));
      stateTable.setDataPublisher(contextTable);
      stateTable.setSortPublisher(cond);

      JPanel buttonPanel = new JPanel(new FormLayout());
      JPanel gridPanel = PanelFactory.createGridBagPanel();
      int i = 0;

      // Each addTo places its rows starting at i and returns the next free row, so the columns
      // stack one after another from row 0.
      for (EditableColumn column : statusPropertyColumns)
         i = column.addTo(gridPanel, i);

      buttonPanel.add(gridPanel,
                      new GridBagBuilder(0, 0, (byte)0).setInsetsValues(0, 0, 0, 0)
                         .getConstraints());
      // The spacer at (2,1) takes the spare horizontal space, which keeps the property grid at
      // (0,0) pushed to the left.
      buttonPanel.add(new SpacerPanel(),
                      new GridBagBuilder(2, 1, (byte)0).fillHorizontalExpand()
                         .getConstraints());
      view.add(buttonPanel, BorderLayout.NORTH);
      view.add(stateTable.getEditorComponent(), BorderLayout.CENTER);
      // The wrapped header renderer is installed on the table after all columns have been added.
      WrappedHeaderRenderer.install(stateTable.getTable());
   }

   public static JPanel createPortPanel(Scope scope, JPanel panel) {
      JPanel result = PanelFactory.createBorderPanel();
      LabelWidget2 modeLabel;
      (modeLabel = new LabelWidget2()).setStyle(UiStyles.TITLE.get());
      Scope s = scope;
      // The title's mode part shows MODE_MATCH_TEXT or MODE_OTHER_TEXT, depending on the mode
      // selection cell.
      ValueCell modePublisher = ConditionalValue.matchValue(ProtectionModeController.createModeSelectionPublisher(scope),
                                                            Strings.MODE_MATCH_TEXT.format(new String[0]),
                                                            Strings.MODE_OTHER_TEXT.format(new String[0]));
      PublishedEncodedScalar statePublisher = new PublishedEncodedScalar(PortSettingsPanel.createStatusBinding(s), new DefaultLabelFunction());
      // The title text is MODE_AND_STATE filled with the mode text and the encoded port state, and
      // it updates when either one changes.
      modeLabel.setSource(Strings.MODE_AND_STATE.formatPublished(new ValueCell[]{modePublisher,
                                                                             statePublisher}));
      ComponentGroupBinder binder = new ComponentGroupBinder();

      result.add(PanelFactory.createWestPanel((Component)modeLabel.getEditorComponent()),
                 BorderLayout.NORTH);
      result.setBorder(PanelFactory.createEmptyMarginBorder());
      result.add(panel, BorderLayout.CENTER);

      ValueCell statusSelector = ProtectionModeController.createSelectorWithPortPublisher(scope);
      ValueCell statusProtocol = scope.scalarNoFilter(MibDefinitions.PROTECTION_TYPE);
      // The condition combines the port selector, a check that PROTECTION_TYPE equals none, and
      // the constant TRUE. The binder then applies the result to the wrapper, the title label and
      // the content panel together.
      ValueCell cond = ConditionalValue.conditional(statusSelector,
                                                    AllEqualCondition.cachedMatchesConstant(ProtectionType.none, statusProtocol),
                                                    ConstantBinding.TRUE);
      binder.bind(cond, result, modeLabel.getEditorComponent(),
                  panel);
      return result;
   }

   /**
    * getEditorComponent and getPanel both return the same wrapper built by createPortPanel.
    */
   public final JComponent getEditorComponent() {
      return root;
   }

   public final JPanel getPanel() {
      return root;
   }

   static ValueCell createPortStatusPublisher(Scope scope, CeRstpConfigTable.CeRstpStatusTable table, Priority kind) {
      ValueCell portStatus = scope.scalarNoFilter(MibDefinitions.PORT_STATUS);
      CePortAndChannelTable.PortKeyTable portKeys = EthernetPortPublishers.portKeys(scope);
      Tables.CeConfigTrunkName trunkNames = (Tables.CeConfigTrunkName)scope.columns(Tables.CeConfigTrunkName.class);
      ValueCell scopeValue = ScopeValues.createPublisher(scope);
      // StatusPublishers.createPublisher read as the RSTP protocol state cell (PROTOCOL_STATE), the
      // status the panel's sort publisher also reads.
      ValueCell statusValue = scope.scalarAll(MibDefinitions.PROTOCOL_STATE);
      // The same five cells are passed both to PortStatusFunction and to the node as its inputs. A
      // change in any one of them therefore recomputes the status for the given priority kind.
      return new OperationNode(new PortStatusFunction(portStatus, trunkNames, scopeValue, portKeys, scope, statusValue, kind),
                               portStatus, portKeys, trunkNames, statusValue, scopeValue);
   }
}
