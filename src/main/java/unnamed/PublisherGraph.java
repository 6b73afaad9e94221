/*
 * Builds a set of reactive value cells for one shelf slot from factories in this package, and
 * exposes them through ModelInfo getters. create builds one Scope shared by most factories and a
 * separate Scope for the adapter cell, then passes the title, the size, the slot and twelve cells
 * to the constructor. Field names often differ from the names of the getters that return them, so
 * a getter has to be traced through the constructor back to create to see which cell it gives.
 * Within this class only resetState writes into cells.
 */
package unnamed;

import portal.publishers.BasicTable;
import portal.publishers.ConstantBinding;
import portal.publishers.MapMerger;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.TableChooser;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class PublisherGraph implements ModelInfo {
    /**
     * Comes from the second createSelectedPublisher call; no getter returns it, only toArray
     * includes it.
     */
    private ValueCell isValidatedSource;
    private String title;
    private int height;
    private int width;
    private final ShelfSlot root;
    /**
     * The rate group cell; getLabelSource returns it and isVisible reads it.
     */
    private final ValueCell changed;
    private final ValueCell valueSource;
    private final ValueCell shownSource;
    private final ValueCell enabledSource;
    /**
     * The activation-check node; getDirty returns it, and it is left out of toArray.
     */
    private final ValueCell contentSource;
    private final ValueCell lock;
    private final ValueCell isFilledSource;
    private ValueCell input;
    private ValueCell counter;
    /**
     * The paired lookup cell; only slotAt reads it, and it is left out of toArray.
     */
    private final ValueCell dirty;
    /**
     * As built by create this is ConstantBinding.TRUE; getStatus returns it.
     */
    private final ValueCell storedSource;

    public static PublisherGraph create(String title, int height, int width, ShelfSlot rack,
            AdTree subtree, PublisherDatabase publishers) {
        Scope ctx = new Scope(publishers, subtree);
        // The pair's first cell becomes shownSource, and its second feeds the rate group.
        DualPublisherPair settings = DualPublisherPair.create(publishers, subtree, rack);

        // ratePublisher feeds most of the later cells and becomes the changed field.
        ValueCell ratePublisher = ToggleController.createGroup(publishers, subtree, settings.getSecond(), rack);

        ValueCell contractedPublisher = ToggleController.createFallback(ctx);

        ProtectionModeController.createSelectedPublisher(ctx);

        ConditionalValueCheck listFilter = new ConditionalValueCheck(contractedPublisher, rack, ratePublisher);
        // Becomes valueSource, which getLabel returns.
        OperationNode operation = new OperationNode(listFilter, contractedPublisher, ratePublisher);

        // Becomes enabledSource, which getValueSource and getEnabled return.
        ValueCell ownerPublisher = AvailabilityCondition.create(publishers, subtree, rack);

        ShelfSlot rackSource = rack;
        Scope secondCtx = ctx;
        ValueCell nettypePublisher = VlanOperator.buildVlanInput(secondCtx);
        ValueCell addressSource = ProtectionModeController.createAddressPublisher(secondCtx);
        ModelStatus deviceModelSource = new ModelStatus(secondCtx);
        // Becomes input, which getItems returns.
        PublisherWrapper setupSource = new PublisherWrapper(
                new BooleanOperation(rackSource, deviceModelSource,
                        nettypePublisher, addressSource, ratePublisher));

        // Becomes isFilledSource, which getSelection returns; the label cell on the next line
        // becomes counter, which getSelected returns.
        ValueCell connectionModeSource = ConditionalBinding.create(ctx, rack, ratePublisher);
        ValueCell substitutionLabelPublisher = ConditionalOperator.build(ctx, rack);

        ValueCell modeAddressSource = ProtectionModeController.createAddressPublisher(ctx);
        ModelStatus modelSource = new ModelStatus(ctx);
        ValueCell subtreePublisher = new SubtreePublisherFactory(publishers, subtree).create();
        ValueCell vlanPublisher = VlanOperator.buildVlanInput(ctx);
        // Becomes contentSource, which getDirty returns.
        OperationNode pairSource = new OperationNode(
                new ValueCell[]{vlanPublisher, subtreePublisher, modelSource, modeAddressSource},
                new ActivationCheck(subtreePublisher, vlanPublisher, rack));

        // отдельный контекст для адаптера
        Scope thirdCtx = new Scope(publishers, subtree);
        ValueCell vlanInput = VlanOperator.buildVlanInput(thirdCtx);
        ValueCell labelSource = ConditionalOperator.build(thirdCtx, rack);
        ValueCell modeSource = ConditionalBinding.create(thirdCtx, rack, ratePublisher);
        // Becomes lock, which getCount returns.
        PublisherWrapper adapterSource = new PublisherWrapper(new ConditionalOperator2(
                vlanInput,
                modeSource,
                ratePublisher,
                new ModelStatus(thirdCtx),
                labelSource, rack));

        AlarmSuppressionOperator.createWithState(publishers, subtree, ratePublisher, rack);

        Table request = createRequest(ctx);
        // Becomes the dirty field that slotAt checks.
        ValueCell addressPublisher = MapMerger.pairedLookup(request, MibDefinitions.VALUE_COLUMN, Decimal.ZERO,
                Table.INSTANCE_COLUMN, rack.toKey());
        ValueCell aliasSource = ToggleController.createBooleanPublisher(ctx);

        ValueCell deletionStatePublisher = wrapRequest(request);
        // Becomes storedSource.
        ValueCell trueSource = ConstantBinding.TRUE;
        new OperationNode(new ExclusivityCheck(deletionStatePublisher, rack, aliasSource),
                aliasSource, deletionStatePublisher);

        // The arguments must follow the constructor's parameter order exactly, because most of
        // them are ValueCell and a swap would still compile.
        return new PublisherGraph(title, height, width, rack, ratePublisher, operation, settings.getFirst(),
                ownerPublisher, pairSource,
                setupSource,
                connectionModeSource,
                substitutionLabelPublisher,
                adapterSource,
                addressPublisher,
                trueSource,
                ProtectionModeController.createSelectedPublisher(ctx));
    }

    public static ValueCell createPublisher(Scope ctx) {
        // Each call builds a new request table and a new collector node.
        return wrapRequest(createRequest(ctx));
    }

    private static Table createRequest(Scope ctx) {
        ValueCell selectionSource = ctx.scalar(MibDefinitions.SELECTED_INDEX);
        // The table request uses 4000 and carries the value column and the group id that the
        // group collector reads.
        Table observer = ctx.tableAt(4000, new ObjectDef[]{MibDefinitions.VALUE_COLUMN, MibDefinitions.GROUP_ID});

        // Combines the selection scalar, the table at 4000 and a BasicTable that holds only the
        // SELECTED_INDEX column.
        TableChooser listRequest = new TableChooser(selectionSource, observer,
                BasicTable.ofColumns(MibDefinitions.SELECTED_INDEX));

        return listRequest;
    }

    private static ValueCell wrapRequest(Table listRequest) {
        // The request is given both to the collector and to the node as its input cell.
        return new OperationNode(new GroupCollector(listRequest), listRequest);
    }

    public PublisherGraph(String title, int height, int width, ShelfSlot picture,
            ValueCell source, ValueCell valueSource, ValueCell shownSource,
            ValueCell enabledSource, ValueCell contentSource, ValueCell input,
            ValueCell isFilledSource, ValueCell counter, ValueCell lock,
            ValueCell dirty, ValueCell storedSource, ValueCell isValidated) {
        this.isFilledSource = isFilledSource;
        this.counter = counter;
        this.input = input;
        this.root = picture;
        this.title = title;
        this.height = height;
        this.width = width;
        this.changed = source;
        this.valueSource = valueSource;
        this.shownSource = shownSource;
        this.enabledSource = enabledSource;
        this.contentSource = contentSource;
        this.lock = lock;
        this.dirty = dirty;
        this.storedSource = storedSource;
        this.isValidatedSource = isValidated;
    }

    public final void resetState(boolean important) {
        // Sets the rate group cell to false and the shown cell to zero; the important argument
        // does not change the result.
        this.changed.setValue(DisplayFlags.box(false));
        this.shownSource.setValue(new Decimal(0.0));
    }

    public final ValueCell getLabelSource() {
        return this.changed;
    }

    /**
     * Returns the activation-check node, not the dirty field.
     */
    public final ValueCell getDirty() {
        return this.contentSource;
    }

    public final boolean isVisible() {
        // isSettled is checked first, so the Boolean cast runs only on a settled cell.
        return this.changed.isSettled() && (Boolean) this.changed.getValue();
    }

    /**
     * Returns enabledSource, the availability condition, not valueSource.
     */
    public final ValueCell getValueSource() {
        return this.enabledSource;
    }

    /**
     * The enabled cell, the same as getValueSource.
     */
    public final ValueCell getEnabled() {
        return this.enabledSource;
    }

    /**
     * The channel slot the view shows, the same as getRoot.
     */
    public final ShelfSlot getChannel() {
        return this.root;
    }

    /**
     * Returns the connection mode cell.
     */
    public final ValueCell getSelection() {
        return this.isFilledSource;
    }

    public final boolean isEnabled() {
        return this.enabledSource.isSettled() && (Boolean) this.enabledSource.getValue();
    }

    /**
     * Returns the first cell of the settings pair.
     */
    public final ValueCell getStateSource() {
        return this.shownSource;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final ShelfSlot getRoot() {
        return this.root;
    }

    public final Stateful[] toArray() {
        // Holds nine cells; contentSource, dirty and storedSource are left out.
        return new Stateful[]{this.changed, this.shownSource, this.enabledSource, this.isFilledSource,
            this.valueSource, this.input, this.counter, this.lock, this.isValidatedSource};
    }

    public final ValueCell getLabel() {
        // Returns the operation node built over the contracted and rate cells.
        return this.valueSource;
    }

    public final ValueCell getItems() {
        // Returns the setup node built from the slot, the model status, the VLAN input, the
        // address cell and the rate cell.
        return this.input;
    }

    public final ValueCell getSelected() {
        // Returns the substitution label cell.
        return this.counter;
    }

    public final ValueCell getCount() {
        // Returns the adapter node.
        return this.lock;
    }

    public final ValueCell slotAt(int i) {
        // Example: slotAt(0) builds an AllEqualCondition over the dirty cell and the constant 1,
        // so slots are numbered from one here.
        return AllEqualCondition.create(new ValueCell[]{this.dirty, new ConstantBinding(i + 1)});
    }

    public final ValueCell getStatus() {
        // Returns the constant true cell.
        return this.storedSource;
    }
}
