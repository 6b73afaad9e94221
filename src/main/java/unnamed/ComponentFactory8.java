/*
 * Panel descriptor that names three view models, with operational history and logical component
 * info required and the unresolved model optional, and builds a period-selection panel from them.
 */
package unnamed;

final class ComponentFactory8 implements PanelDescriptor
{
    private final ModelIdentifier operationalHistoryId;
    private final ModelIdentifier unresolvedId;
    private final ModelIdentifier logicalInfoId;
    
    
    ComponentFactory8() {
        super();
        this.operationalHistoryId = new ModelIdentifier(ViewModelType.operationalHistoryViewModel, ProtectionType2.REQUIRED);
        this.unresolvedId = new ModelIdentifier(ViewModelType.unresolvedModel, ProtectionType2.OPTIONAL);
        this.logicalInfoId = new ModelIdentifier(ViewModelType.logicalComponentInfoModel, ProtectionType2.REQUIRED);
    }
    
    public final ModelIdentifier[] getRequiredTypes() {
        return new ModelIdentifier[] { this.operationalHistoryId, this.unresolvedId, this.logicalInfoId };
    }
    
    /**
     * The panel gets the history control model plus a scope made from the terminal controller's
     * publisher source and the logical component's context id; each find result is cast straight
     * to the type it is used as.
     */
    public final ViewComponent createPanel(final ModelRegistry modelRegistry) {
        return new PeriodSelectionPanel((wmt.common.components.ControlModel)modelRegistry.find(this.operationalHistoryId), new Scope(((TerminalController)modelRegistry.find(this.unresolvedId)).getPublisherSource(), ((wmt.common.framework.LogicalComponent2)modelRegistry.find(this.logicalInfoId)).getContextId()));
    }
}
