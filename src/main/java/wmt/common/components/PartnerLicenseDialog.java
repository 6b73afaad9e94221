/*
 * Builds a modal dialog that lists license types for one context and, for the chosen type, the
 * other contexts that offer it, with a description area and an OK button that applies the choice.
 * The constructor creates the publisher cells (partnerMap, enabledPublisher) and jbInit lays out
 * the widgets and attaches WidgetUpdateHelpers. Those helpers call TypeListRefresher,
 * DialogRefreshListener and ApplyStateAction when their cells change. Those listeners then call
 * the static helpers below, which fill the types list, filter the partner table, set the label and
 * description text, and merge two contexts' license entries.
 */
package wmt.common.components;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

import portal.publishers.CompositePublisher2;
import portal.publishers.ConstantBinding;
import portal.publishers.FirstEnabledPublisher;
import portal.publishers.LazyPublisher;
import portal.publishers.NoopCallback;
import portal.publishers.OperationNode;
import portal.publishers.RunnableChain;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import portal.ui.widgets.IconButton;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.ComponentOptions;
import unnamed.ComponentRegistry;
import unnamed.ComponentViewContainer;
import unnamed.ConditionResolver;
import unnamed.ConnectableKey;
import unnamed.ConstraintMatrix;
import unnamed.ContextFilter;
import unnamed.DataSourceFactory;
import unnamed.EmptyPanel;
import unnamed.EnabledTypeEntry;
import unnamed.EscapeDialog;
import unnamed.FormLayout;
import unnamed.ItemListPanel;
import unnamed.LabeledPanel;
import unnamed.LayoutSpec;
import unnamed.MainFrame;
import unnamed.OutdoorUnitModel;
import unnamed.ResolveTask;
import unnamed.Scope;
import unnamed.SelectionController;
import unnamed.SlotProtectionManager;
import unnamed.Strings;
import unnamed.SubscriptionRegistry;
import unnamed.TreeRuleBase;

import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;

import wmt.common.gui.utilities.WindowUtils;

/**
 * {@code PartnerLicenseDialog} lists license types and the partners that
 * offer them for a given context.
 */

public final class PartnerLicenseDialog extends EscapeDialog
{

    /**
     * The same options object is passed to partnerTable (with a data source added) and to
     * partnerPicker.
     */
    private ComponentOptions layoutBuilder = new ComponentOptions().withIcon().withHeaderOnly().withoutResize();

    /**
     * Package-private so that DialogRefreshListener can reach it through refreshPartnerTable.
     */
    final ComponentViewContainer partnerTable;
    JLabel summaryLabel = new JLabel();
    JList typesList = new JList();

    private JLabel typesLabel = new JLabel(Strings.TYPES_LABEL.formatLabel(new String[0]));
    private LabeledPanel state = new LabeledPanel();
    JLabel partnersLabel = new JLabel();
    JTextArea descriptionArea = new JTextArea();
    private final IconButton buttonBar = new IconButton(Strings.OK_BUTTON, 'o');
    private JButton cancelButton = new JButton(Strings.CANCEL_BUTTON.format(new String[0]));
    private JPanel buttonPanel = new JPanel();
    private JPanel typesPanel = new JPanel();
    private JPanel partnersPanel = new JPanel();
    private JPanel descriptionPanel = new JPanel();
    /**
     * The context whose types are listed; hasSharedType keeps it out of its own partner list.
     */
    private final ContextId owner;
    private JScrollPane partnersScroll = null;
    private ItemListPanel partnerPicker = null;
    private final SlotProtectionManager context;
    private final ComponentRegistry session;
    private final WidgetUpdateHelper enableUpdater = new WidgetUpdateHelper();


    /**
     * @param  scope the scope the dialog works in
     * @param  owner the context whose partners are listed
     */
    public PartnerLicenseDialog(Scope scope, ContextId owner)
    {
        // The dialog is modal (true) on the main frame.
        super(MainFrame.getMainFrame(), Strings.PARTNER_DIALOG_TITLE.format(new String[0]), true);

        // context and session must be set before partnerTable, because withDataSource reads them.
        this.context = SlotProtectionManager.getInstance(scope);
        this.session = ComponentRegistry.forScope(scope);
        this.partnerTable = new ComponentViewContainer(
            scope,
            false,
            true,
            this.layoutBuilder.withDataSource(TreeRuleBase.ACTIVE_ONLY, null, this.context, this.session));
        this.owner = owner;

        final Scope ownerScope;

        ownerScope = scope.withFramework(owner);
        // partnerMap is read elsewhere as a Map keyed by ContextId whose values are Sets of
        // license types.
        this.partnerMap =
            ConstraintMatrix.create(
                ownerScope.root(),
                new ConstantBinding(
                    ownerScope.getFramework(),
                    (byte) 0));
        {
            final ValueCell partnerMap;
            final CompositePublisher2 selectedType;
            final CompositePublisher2 selectedPartner;
            final ValueCell resolver;

            // selectedPartner and selectedType are declared lower in the class, but field
            // initializers run before the constructor body, so these reads are not null.
            selectedPartner = this.selectedPartner;
            selectedType = this.selectedType;
            partnerMap = this.partnerMap;
            resolver = DataSourceFactory.createCached(scope);

            final FirstEnabledPublisher builder;

            // enabledPublisher combines the selected type, the partner builder, the owner, the map
            // and the resolver. jbInit reads it, so it has to be assigned before jbInit runs.
            builder = new FirstEnabledPublisher(selectedPartner, ContextId.INVALID);
            this.enabledPublisher =
                new OperationNode(
                    new FilterLookupOperation(selectedType, builder, owner, partnerMap, resolver),
                    builder,
                    selectedType,
                    partnerMap,
                    resolver);
        }

        final WidgetUpdateHelper helper;

        helper = new WidgetUpdateHelper();
        // This helper listens to session, context and partnerMap on the content pane with a
        // callback that does nothing.
        helper.attachAll(new Subscribable[] { this.session, this.context, this.partnerMap }, (JComponent)getContentPane(), new NoopCallback());

        // jbInit depends on partnerMap and enabledPublisher, both assigned above.
        jbInit(scope);
        state.bind(scope.withFramework(owner));
    }


    /**
     * Wraps a PartnerNameResolver in a LazyPublisher. jbInit uses it twice: once with a constant
     * cell for the owner's name and once with selectedPartner for the chosen partner's name.
     */
    private ValueCell namePublisher(Scope scope, ValueCell partner)
    {
        final PartnerNameResolver pnr;

        pnr = new PartnerNameResolver(this, partner, scope);

        return new LazyPublisher(pnr);
    }


    /**
     * Registers listeners, builds the derived cells, lays out the grid, attaches the updaters and
     * then sizes the window. The updaters are attached last, after every widget they touch exists.
     */
    private void jbInit(Scope scope)
    {
        this.cancelButton.setName("cancelButton");
        this.partnerTable.setName("partnerList");
        this.typesList.setName("typesList");

        this.typesList.setCellRenderer(new ModelItemRenderer(this));
        this.typesList.addListSelectionListener(new TableSelectionListener(this));
        // The partner table's refresh listener is a ContextSwitchHandler bound to this dialog.
        this.partnerTable.addRefreshListener(new ContextSwitchHandler(this));

        final ValueCell objectNamePublisher;

        objectNamePublisher = this.namePublisher(scope, new ConstantBinding(this.owner, (byte) 0));

        final ValueCell modelNamePublisher;

        modelNamePublisher = this.namePublisher(scope, this.selectedPartner);

        final ValueCell modelType;

        // modelType holds the owner's license entries; TypeListRefresher reads it as a Collection
        // of EnabledTypeEntry.
        modelType = DataSourceFactory.createSource(scope.withFramework(this.owner));

        // Any change in these five cells reruns ApplyStateAction, which gets both name publishers.
        this.descriptionUpdater.attachAll(
            new Subscribable[] { this.enabledPublisher, modelType, this.selectedPartner, objectNamePublisher, modelNamePublisher },
            this.descriptionArea,
            new ApplyStateAction(this, objectNamePublisher, modelNamePublisher));
        this.cancelButton.addActionListener(new CloseDialogListener(this));

        final ValueCell typePublisher;

        typePublisher = EnabledTypeEntry.makeType(this.enabledPublisher);
        // OK runs ResolveTask and then CloseDialogRunnable, in that order, so the dialog closes
        // only after the resolve step. The button is enabled by makeIsEnabled over
        // enabledPublisher.
        this.buttonBar.bindSourceTo(
            new RunnableChain(
                new ResolveTask(
                    scope,
                    this.owner,
                    ConditionResolver.forScope(scope.withFramework(this.owner)).primaryKey(),
                    this.selectedPartner,
                    typePublisher,
                    SlotProtectionManager.getInstance(scope),
                    OutdoorUnitModel.createProcessors(scope)),
                new CloseDialogRunnable(this)),
            EnabledTypeEntry.makeIsEnabled(this.enabledPublisher));
        // Pressing Enter in the dialog triggers OK.
        this.getRootPane().setDefaultButton(this.buttonBar.getButton());
        
        // partnerPicker is limited by an OwnerFilter for owner, and the next line sets its context
        // to the owner's key.
        partnerPicker = new ItemListPanel(scope, new ConstantBinding(new OwnerFilter(this, this.owner), (byte) 0), new SubscriptionRegistry(new SelectionController("prot dialog maker 1", true)), this.layoutBuilder);
        this.partnerPicker.setContext(new ConnectableKey(owner));
        this.typesList.setBorder(BorderFactory.createEtchedBorder());
        // 20 and 30 are the Swing constants VERTICAL_SCROLLBAR_AS_NEEDED and
        // HORIZONTAL_SCROLLBAR_AS_NEEDED.
        this.partnersScroll = new JScrollPane(20, 30);
        this.partnersScroll.getViewport().add(this.partnerTable);
        this.descriptionArea.setWrapStyleWord(true);
        this.descriptionArea.setLineWrap(true);
        this.descriptionArea.setEditable(false);
        // Color.getColor reads the colour from the system property "SecondaryOne".
        this.descriptionArea.setBackground(Color.getColor("SecondaryOne"));
        this.descriptionPanel.setBorder(BorderFactory.createTitledBorder(Strings.DESCRIPTION_TITLE.format(new String[0])));
        this.typesLabel.setDisplayedMnemonic('t');
        this.typesLabel.setLabelFor(this.typesList);
        // The types label takes row 0 and the list takes row 1, stretching only vertically.
        this.typesPanel.setLayout(new FormLayout());
        this.typesPanel.add(
            this.typesLabel,
            new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
        this.typesPanel.add(
            this.typesList,
            new LayoutSpec(0, 1, 1, 1, 0.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 12), 0, 0));
        this.partnersLabel.setDisplayedMnemonic('p');
        this.partnersLabel.setLabelFor(this.partnerTable);
        this.partnersPanel.setLayout(new FormLayout());
        this.partnersPanel.add(
            this.partnersLabel,
            new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
        // Weights of 1.0 with BOTH let the partner list take the panel's spare space.
        this.partnersPanel.add(
            this.partnersScroll,
            new LayoutSpec(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.descriptionPanel.setLayout(new FormLayout());
        this.descriptionPanel.add(
            this.descriptionArea,
            new LayoutSpec(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 12, 12), 0, 0));
        this.buttonPanel.setLayout(new FormLayout());
        // The empty panel at (0,0) soaks up width, which pushes OK and Cancel to the right in row
        // 1.
        this.buttonPanel.add(
            new EmptyPanel(),
            new LayoutSpec(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.buttonPanel.add(
            this.buttonBar.getEditorComponent(),
            new LayoutSpec(1, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        this.buttonPanel.add(
            this.cancelButton,
            new LayoutSpec(2, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.getContentPane().setLayout(new FormLayout());
        this.getContentPane().add(
            this.summaryLabel,
            new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12, 12, 6, 12), 0, 0));
        this.getContentPane().add(
            this.partnerPicker.getComponent(),
            new LayoutSpec(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 12, 12, 12), 0, 0));
        this.getContentPane().add(
            this.typesPanel,
            new LayoutSpec(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 12, 0, 0), 0, 0));
        // The partners panel is column 1 and spans rows 0 to 2, beside the summary, the picker and
        // the types. The description and the buttons below span both columns in rows 4 and 5.
        this.getContentPane().add(
            this.partnersPanel,
            new LayoutSpec(1, 0, 1, 3, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 12, 0, 12), 0, 0));
        this.getContentPane().add(
            this.descriptionPanel,
            new LayoutSpec(0, 4, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(12, 12, 0, 12), 0, 0));
        this.getContentPane().add(
            this.buttonPanel,
            new LayoutSpec(0, 5, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 12, 12, 12), 0, 0));
        // A change of selectedType or partnerMap leads through DialogRefreshListener to
        // refreshPartnerTable.
        this.refreshUpdater.attachAll(
            new Subscribable[] { this.selectedType, this.partnerMap },
            (JComponent)this.getContentPane(),
            new DialogRefreshListener(this));
        // A change of modelType or partnerMap leads through TypeListRefresher to refreshTypesList
        // and refreshLabels.
        this.enableUpdater.attachAll(
            new Subscribable[] { modelType, this.partnerMap },
            (JComponent)this.getContentPane(),
            new TypeListRefresher(this, modelType));
        // pack computes the preferred size, and each dimension is then raised to at least 800 by
        // 560. For example, a packed size of 700 by 600 becomes 800 by 600; the window is never
        // shrunk.
        this.pack();

        final int width;
        final int height;

        width = 800;
        height = 560;
        this.setSize(Math.max(width, this.getSize().width), Math.max(height, this.getSize().height));
        WindowUtils.centerOnOwner(this);
    }


    /**
     * DialogRefreshListener checks allEnabled on this helper before it reads selectedType and
     * partnerMap.
     */
    final WidgetUpdateHelper refreshUpdater = new WidgetUpdateHelper();

    final CompositePublisher2 selectedPartner = new CompositePublisher2();

    final CompositePublisher2 selectedType = new CompositePublisher2();

    /**
     * Assigned in the constructor; jbInit derives the OK button's type and enabled state from it.
     */
    final ValueCell enabledPublisher;

    final WidgetUpdateHelper descriptionUpdater = new WidgetUpdateHelper();


    /**
     * Maps each context to the set of license types it offers.
     */

    final ValueCell partnerMap;

    
	/**
	 * Returns null when nothing is selected, and also turns an ArrayIndexOutOfBoundsException from
	 * the list into null.
	 */
	final ItemGroup getSelectedType()
    {
        try
        {
            return (ItemGroup)this.typesList.getSelectedValue();
        }
        catch (final ArrayIndexOutOfBoundsException oobe)
        {
            return null;
        }
    }


    /**
     * Combines the entries of {@code type} held by {@code model} and
     * {@code partner}.
     *
     * @return a new entry if neither holds {@code type}, otherwise the
     *         first disabled entry or the result of comparing both
     */
    protected static EnabledTypeEntry resolveLicense(ContextId model, ContextId partner, ValueCell partnerMap, MessageLevel type)
    {
        // Each context's entry for type is looked up in its own Set in the map.
        EnabledTypeEntry primary = findLicense((Set)((Map)partnerMap.getValue()).get(model), type);
        EnabledTypeEntry secondary = findLicense((Set)((Map)partnerMap.getValue()).get(partner), type);

        // When neither context holds the type, a fresh entry for it is returned.
        if (primary == null && secondary == null)
        {
            return new EnabledTypeEntry(type);
        }
        if (primary != null)
        {
            // Before comparing, primary gets disableSecondary and secondary gets disablePrimary.
            primary = primary.disableSecondary();
        }
        if (secondary != null)
        {
            secondary = secondary.disablePrimary();
        }
        // A disabled entry wins, with primary checked first. For example, if both are disabled,
        // primary is returned.
        if (primary != null && !primary.isEnabled())
        {
            return primary;
        }
        if (secondary != null && !secondary.isEnabled())
        {
            return secondary;
        }
        // When the remaining entries are enabled, primary is compared with secondary, which may be
        // null. If only secondary exists, it is compared with null.
        if (primary != null)
        {
            return primary.serialNumbersMatch(secondary);
        }
        return secondary.serialNumbersMatch(primary);
    }


    /**
     * Scans the set linearly and returns the first entry whose getType equals type, or null if
     * there is none.
     */
    private static EnabledTypeEntry findLicense(Set licenses, MessageLevel type)
    {
        for (EnabledTypeEntry e : (Set<EnabledTypeEntry>)licenses)
        {
            EnabledTypeEntry result = e;
            if (result.getType().equals(type))
            {
                return result;
            }
        }
        return null;
    }


    /**
     * For each type in the group, every matrix key that passes hasSharedType is added. A key
     * offering two types of the group is added twice, and a null group gives an empty list.
     */
    private List partnersFor(ItemGroup serialNumbers, Map matrix)
    {
        List result;

        result = new ArrayList();
        if (serialNumbers == null)
        {
            return result;
        }
        Iterator types = serialNumbers.iterator();
        while (types.hasNext())
        {
            MessageLevel type = (MessageLevel)types.next();
            for (ContextId key : (Set<ContextId>)matrix.keySet())
            {
                if (hasSharedType(owner, key, type, matrix))
                {
                    result.add(key);
                }
            }
        }

        return result;
    }


    /**
     * Puts each type into the first existing group whose add returns true, or else starts a new
     * group. For example, if A and B join one group and C does not, the result is [group(A,B),
     * group(C)].
     */
    static List groupByType(List list)
    {
        List<ItemGroup> result = new ArrayList<ItemGroup>();
        for (MessageLevel type : (List<MessageLevel>)list)
        {
            boolean inserted = false;
            for (int i = 0; i < result.size(); i++)
            {
            	ItemGroup group = (ItemGroup)result.get(i);
                if (group.add(type))
                {
                    inserted = true;
                    break;
                }
            }
            if (!inserted)
            {
                result.add(new ItemGroup(type));
            }
        }
        return result;
    }


    /**
     * Determine if {@code partner} differs from {@code model} and offers
     * {@code type} according to {@code matrix}.
     */
    static boolean hasSharedType(ContextId model, ContextId partner, MessageLevel type, Map matrix)
    {
        // The contexts are compared with ==, so a context is excluded only when it is the same
        // instance as model.
        if (model == partner)
        {
            return false;
        }

        Set models = (Set)matrix.get(partner);

        // A partner missing from the matrix has a null set and gives false.
        if (models != null && models.contains(type))
        {
            return true;
        }
        return false;
    }


    /**
     * A static entry point to the private partnersFor for the package's listener classes.
     */
    static List listPartners(PartnerLicenseDialog dialog, ItemGroup serialNumbers, Map matrix)
    {
        return dialog.partnersFor(serialNumbers, matrix);
    }


    /**
     * Shows the text describing {@code entry} in {@code area}.
     */
    static void showDescription(JTextArea area, EnabledTypeEntry entry, ContextId partner, String objectName, String partnerName, String typeName)
    {
        // A null entry shows the no-license text, and a disabled entry shows its reason. An
        // enabled entry with a partner shows the type's description for both names; with a null
        // partner the text stays empty.
        String text = "";

        if (entry == null)
        {
            text = Strings.NO_LICENSE_DESCRIPTION.format(new String[0]);
        }
        else if (!entry.isEnabled())
        {
            text = entry.getReason();
        }
        else if (partner != null)
        {
            text = entry.getType().describe(objectName, partnerName);
        }
        area.setText(text);
    }


    /**
     * Fills the partner table with the partners offering a type of
     * {@code serialNumbers}.
     */
    static void refreshPartnerTable(PartnerLicenseDialog dialog, ItemGroup serialNumbers, Map matrix)
    {
        // A null group also yields an empty list from partnersFor, so the empty-list branch below
        // runs as well.
        if (serialNumbers == null)
        {
            dialog.partnerTable.setSelectedKey((ConnectableKey)null);
            dialog.partnerTable.setHeaderText(Strings.NO_TYPE_SELECTED.format(new String[0]) + " ");
        }

        List partnerList;

        partnerList = dialog.partnersFor(serialNumbers, matrix);
        // The filter is applied before any selection, so the key chosen below refers to the
        // filtered rows.
        dialog.partnerTable.setFilter(new ContextFilter(partnerList, true), TreeRuleBase.ACTIVE_ONLY);

        if (partnerList.size() == 0)
        {
            dialog.partnerTable.setSelectedKey((ConnectableKey)null);
            dialog.partnerTable.setHeaderText(Strings.NO_PARTNERS_FOUND.format(new String[0]));
            return;
        }
        // The previous partner stays selected if it is settled and still in the list; otherwise
        // selectSomething picks one.
        if (dialog.selectedPartner.isSettled() && partnerList.contains(dialog.selectedPartner.getValue()))
        {
            dialog.partnerTable.setSelectedKey(new ConnectableKey((ContextId)dialog.selectedPartner.getValue()));
            return;
        }
        dialog.partnerTable.selectSomething();
    }


    /**
     * Fills the types list and selects the first type that has partners.
     */
    static void refreshTypesList(PartnerLicenseDialog dialog, List serialNumbers, Map matrix)
    {
        final DefaultListModel model;

        model = new DefaultListModel();
        int firstSelectedIndex = 0;
        boolean selectionFound = false;

        List groupedSerialNumbers;

        groupedSerialNumbers = groupByType(serialNumbers);
        // Collections.sort needs ItemGroup to be Comparable, so the list order follows its
        // comparison.
        Collections.sort(groupedSerialNumbers);

        for (int i = 0; i < groupedSerialNumbers.size(); i++)
        {
            final ItemGroup serialNumbers2;

            serialNumbers2 = (ItemGroup)groupedSerialNumbers.get(i);
            model.addElement(serialNumbers2);
            if (!selectionFound)
            {
                // partnersFor is called for each group until the first group with partners is
                // found. If no group has partners, index 0 stays selected.
                if (dialog.partnersFor(serialNumbers2, matrix).size() > 0)
                {
                    firstSelectedIndex = i;
                    selectionFound = true;
                }
            }
        }

        final JList list;

        list = dialog.typesList;
        list.setModel(model);
        // Setting the selection fires the list's selection listeners, which include
        // TableSelectionListener.
        list.setSelectedIndex(firstSelectedIndex);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }


    /**
     * Needs a selected type, because getSelectedType is dereferenced. TypeListRefresher calls this
     * only after refreshTypesList has set the selection.
     */
    static void refreshLabels(PartnerLicenseDialog dialog)
    {
        if (dialog.getSelectedType().isActive())
        {
            dialog.summaryLabel.setText(Strings.ACTIVE_SUMMARY.format(new String[0]));
            dialog.partnersLabel.setText(Strings.ACTIVE_PARTNERS_LABEL.format(new String[0]));
            return;
        }
        dialog.summaryLabel.setText(Strings.INACTIVE_SUMMARY.format(new String[0]));
        dialog.partnersLabel.setText(Strings.INACTIVE_PARTNERS_LABEL.format(new String[0]));
    }
}
