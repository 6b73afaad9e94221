/*
 * Builds the SNMP user panel. The main part is a ChannelPanel table editor with user name, access
 * and number columns, bound to the scope's user table. Above it sits a numeric limit field. The
 * user names shown in the name column also feed a validator cell that the editor receives.
 */
package unnamed;

import javax.swing.JPanel;

import portal.publishers.BoundListView;
import portal.publishers.ConstantBinding;
import portal.publishers.FilteredTable;
import portal.publishers.FilteredTable2;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.ui.widgets.NumberFieldWidget;
import syviza.definition.AccessLevelMapping;
import syviza.definition.ObjectDef;
import syviza.definition.Attributes;
import syviza.definition.Tables;

public final class SnmpUserPanel {
    public SnmpUserPanel(Scope scope) {
        panel = PanelFactory.createBorderPanel();

        Tables.SnmpUser user = SnmpUserPanel2.loadUser(scope);

        // Uses the user table filtered by FilteredTable.filterEquals on the access level against
        // AccessLevelMapping.DEFAULT, and shows user.name().
        BoundListView userView = new BoundListView(FilteredTable.filterEquals(user, user.accessLevel(), AccessLevelMapping.DEFAULT), user.name());

        // Recomputes from userView through a LoggedInUserOperation.
        ValueCell validator = OperationNode.of(new LoggedInUserOperation(this, userView), userView);

        ChannelPanel channel;

        (channel = new ChannelPanel(validator, new ProtectionEqualityRule())).addColumn(ChoiceColumn.create(Strings.USER_NAME.format(new String[0]), Attributes.SNMP_USER_NAME, userView));
        channel.addColumn(new ButtonPublisher(Strings.USER_ACCESS.format(new String[0]), Attributes.SNMP_USER_ACCESS, true, MatchRule.IP_VALIDITY_CHECK));
        // Accepts numbers from 1 to Integer.MAX_VALUE.
        channel.addColumn(new NumericColumn(Strings.USER_NUMBER.format(new String[0]), Attributes.SNMP_USER_NUMBER, 1, Integer.MAX_VALUE));
        // Takes rows from scope.tableAll over the three attributes and passes them through
        // FilteredTable2.ofValue on the name attribute with "". The header text puts
        // Strings.CURRENT_USER before the lifted userView value.
        channel.bindFull(FilteredTable2.ofValue(scope.tableAll(new ObjectDef[] {Attributes.SNMP_USER_ACCESS, Attributes.SNMP_USER_NUMBER, Attributes.SNMP_USER_NAME}), Attributes.SNMP_USER_NAME, ""), OptionalText.EMPTY, OptionalText.prefixed(PublisherOps.liftHigh(userView), Strings.CURRENT_USER), OptionalText.EMPTY, new AlwaysAppliesFilter());

        NumberFieldWidget numberField;

        (numberField = new NumberFieldWidget(Strings.LIMIT, null, 0)).configureWithLong(0, 2147483647L, 1, scope.scalarAll(Attributes.SNMP_LIMIT), ConstantBinding.TRUE);
        numberField.setLabelText(Strings.LIMIT_LABEL);
        numberField.setFieldSize(6);

        JPanel panel2;

        PanelFactory.addFormPair(panel2 = PanelFactory.createGridBagPanel(), numberField.getDescriptionLabel(), numberField.getPanel(), 0);
        // Places the limit form at the top left, by putting a west panel inside a north panel. The
        // editor is added with no constraint, which a BorderLayout puts in the centre.
        panel.add(PanelFactory.createNorthPanel(PanelFactory.createWestPanel(panel2)), "North");
        panel.add(channel.getEditorComponent());
    }

    public final JPanel getPanel() {
        return panel;
    }

    private final JPanel panel;
}
