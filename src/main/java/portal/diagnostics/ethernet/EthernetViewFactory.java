/*
 * Declares the three keyed models an Ethernet diagnostics view needs and, given a registry holding
 * them, builds an EthernetDiagnostics view from the first two.
 */
package portal.diagnostics.ethernet;

import wmt.common.framework.LogicalComponent2;

import unnamed.ModelIdentifier;
import unnamed.ModelRegistry;
import unnamed.PanelDescriptor;
import unnamed.ProtectionType2;
import unnamed.TerminalController;
import unnamed.ViewComponent;
import unnamed.ViewModelType;

final class EthernetViewFactory implements PanelDescriptor {

    private final ModelIdentifier primaryKey = new ModelIdentifier(ViewModelType.unresolvedModel, ProtectionType2.PRIMARY);

    private final ModelIdentifier secondaryKey = new ModelIdentifier(ViewModelType.logicalComponentInfoModel, ProtectionType2.SECONDARY);

    /**
     * Requested by getRequiredTypes but never read by createPanel.
     */
    private final ModelIdentifier tertiaryKey = new ModelIdentifier(ViewModelType.ethernetLinkAggGroupModel, ProtectionType2.TERTIARY);

    public final ModelIdentifier[] getRequiredTypes() {
        return new ModelIdentifier[] { primaryKey, secondaryKey, tertiaryKey};
    }

    /**
     * Both lookups are cast without checks, so a registry entry of another type throws
     * ClassCastException; the view gets the controller's publisher source and the logical
     * component.
     */
    public final ViewComponent createPanel(ModelRegistry registry) {
        TerminalController terminalModel = (TerminalController)registry.find(primaryKey);
        LogicalComponent2 logicalModel = (LogicalComponent2)registry.find(secondaryKey);

        ViewComponent view =
            new EthernetDiagnostics(terminalModel.getPublisherSource(),
                              logicalModel);
        return view;
    }
}
