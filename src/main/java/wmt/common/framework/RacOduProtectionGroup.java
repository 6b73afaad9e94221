/*
 * Models a protection group of one RAC node and one ODU node, held as physical components 0 and 1,
 * whose type is taken from the RAC. It reads a dual ODU protection model and registers it as a
 * service dependency and a monitored model. Changes in that model, and any model change, go
 * straight to the model change listeners. For RAC-SPE types, the availability text is built from
 * the states of the alpha and beta ODU locations under the primary location. Equality, hashing and
 * ordering are delegated to ItemSelection helpers.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractConnectorFactory;
import unnamed.ConnectableSource;
import unnamed.Checks;
import unnamed.ModelSource;
import unnamed.ProtectionType2;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.ViewModelType;

public final class RacOduProtectionGroup extends SingleValueComponent implements ConnectableSource {

    public RacOduProtectionGroup(String id, TargetHost target, DeviceNode rac, DeviceNode odu, String name, AbstractConnectorFactory conFactory, ModelSource modelSource, Scope connectModel) {
        // The RAC and ODU reach the superclass before checkComponents runs, so a bad pair is
        // rejected only after the superclass constructor has received it.
        super(id, target, new DeviceNode[] { rac, odu }, conFactory, modelSource, connectModel);
        _scope = connectModel;
        Checks.requireNonNull(target, name);
        // Must run before rac.getType() below, which would throw NullPointerException on a null
        // RAC.
        checkComponents(rac, odu);
        _type = rac.getType();
        // The returned model is cast to ComponentFilter, and isDualOduProtection uses it to test
        // the beta ODU key.
        _dualProtection = (ComponentFilter)getModel(ViewModelType.dualOduProtectionModel, ProtectionType2.DEFAULT, true);
        addServiceDependencies(_dualProtection);
        addMonitoredModel(_dualProtection);
    }

    protected final void onMonitoredModelChange(AttributeEvent evt) {
        notifyModelChangeListeners();
    }

    private static void checkComponents(DeviceNode rac, DeviceNode odu) {
        // Both nodes are required. The RAC must report isRac and the ODU must have exactly
        // oduType; otherwise an IllegalArgumentException names the bad node.
        if (rac != null && odu != null) {
            if (!rac.getType().isRac())
                throw new IllegalArgumentException((new StringBuffer()).append("RAC component is not a RAC (").append(rac).append(")").toString());
            if (odu.getType() != DeviceType.oduType)
                throw new IllegalArgumentException((new StringBuffer()).append("ODU component is not a ODU (").append(odu).append(")").toString());
        } else {
            throw new IllegalArgumentException("rac and odu components must be set");
        }
    }

    public final AvailabilityDetails getAvailabilityDetails() {
        AvailabilityDetails firstDetails;
        if (_type.isRacSpe()) {
            PhysicalLocation los = getPrimaryPhysicalLocation();
            PhysicalLocation alpha = los.withOdu(Mode.ALPHA);
            PhysicalLocation beta = los.withOdu(Mode.BETA);
            boolean ra = getPhysicalComponentsModel().isActive(alpha);
            boolean od = getPhysicalComponentsModel().isActive(beta);
            AvailabilityDetails details = null;
            AvailabilityDetails secondDetails = null;
            // Here ra means the alpha ODU is active and od the beta ODU. Both active, or only
            // alpha active without dual protection, use the superclass details. Alpha active with
            // dual protection reports the beta ODU as ODU 2. Neither active with dual protection
            // joins both texts. Every other case reports the alpha ODU as ODU 1.
            if (ra && od)
                return super.getAvailabilityDetails();
            if (ra && !isDualOduProtection())
                return super.getAvailabilityDetails();
            if (ra && isDualOduProtection()) {
                details = getPhysicalComponentsModel().getAvailabilityDetails(beta);
                return new TitledIcon(details.getIcon(), (new StringBuffer()).append("ODU 2:").append(details.getText()).toString());
            }
            // ra is known to be false here. For example, od false with dual protection gives "ODU
            // 1:" plus the alpha text, the separator, a space, "ODU 2:" and the beta text, under
            // the alpha icon.
            if (!od && isDualOduProtection()) {
                details = getPhysicalComponentsModel().getAvailabilityDetails(alpha);
                secondDetails = getPhysicalComponentsModel().getAvailabilityDetails(beta);
                return new TitledIcon(details.getIcon(), (new StringBuffer()).append("ODU 1:").append(details.getText()).append(Strings.ODU_SEPARATOR.format(new String[0])).append(" ").append("ODU 2:").append(secondDetails.getText()).toString());
            }
            firstDetails = getPhysicalComponentsModel().getAvailabilityDetails(alpha);
            return new TitledIcon(firstDetails.getIcon(), (new StringBuffer()).append("ODU 1:").append(firstDetails.getText()).toString());
        } else {
            return super.getAvailabilityDetails();
        }
    }

    private boolean isDualOduProtection() {
        // Dual protection holds when the filter matches the key of the beta ODU location under the
        // primary physical location.
        return _dualProtection.matches(getPrimaryPhysicalLocation().withOdu(Mode.BETA).toKey());
    }

    public final DeviceType getType() {
        // Falls back to racType when the stored type is null.
        if (_type == null)
            return DeviceType.racType;
        else
            return _type;
    }

    /**
     * Returns the RAC location first, then the ODU location.
     */
    public final PhysicalLocation[] getPhysicalLocations() {
        List result = new ArrayList();
        DeviceNode rac = super.getPhysicalComponents()[0];
        DeviceNode odu = super.getPhysicalComponents()[1];
        result.add(rac.getPhysicalLocation());
        result.add(odu.getPhysicalLocation());
        return (PhysicalLocation[])result.toArray(new PhysicalLocation[result.size()]);
    }

    private DeviceNode getOduComponent() {
        return super.getPhysicalComponents()[1];
    }

    private DeviceNode getRacComponent() {
        return super.getPhysicalComponents()[0];
    }

    public final DeviceType getPhysicalComponentType(PhysicalLocation loc1) {
        Checks.requireNonNull(loc1);
        // A location matches the RAC, the ODU, or an ODU sub-location whose parent is the ODU
        // location. Anything else throws IllegalArgumentException.
        if (super.getPhysicalComponents()[0].getPhysicalLocation().equals(loc1))
            return super.getPhysicalComponents()[0].getType();
        if (super.getPhysicalComponents()[1].getPhysicalLocation().equals(loc1))
            return super.getPhysicalComponents()[1].getType();
        if (loc1.hasOdu() && super.getPhysicalComponents()[1].getPhysicalLocation().equals(loc1.getParent()))
            return super.getPhysicalComponents()[1].getType();
        else
            throw new IllegalArgumentException((new StringBuffer()).append("Unknown location ").append(loc1).toString());
    }

    private static void addSlots(List result, DeviceNode rac, DeviceNode odu) {
        result.add(rac.getPhysicalLocation());
        result.add(odu.getPhysicalLocation());
    }

    protected final void onPrepareService() {
        super.onPrepareService();
    }

    protected final void onCancelService() {
        super.onCancelService();
    }

    /**
     * Like onMonitoredModelChange, any model change is passed straight on to the listeners.
     */
    public final void modelChanged(AttributeEvent evt) {
        notifyModelChangeListeners();
    }

    /**
     * Identity, hash and order all delegate to ItemSelection helpers rather than to fields of this
     * class.
     */
    public final boolean equals(Object obj) {
        return ItemSelection.sameIdentity(this, obj);
    }

    public final int hashCode() {
        return ItemSelection.identityHash(this);
    }

    public final int compareTo(Object obj) {
        return ItemSelection.compareByLocation(this, obj);
    }

    public final LocationDescriptor getLocation() {
        // The RAC location stands for the whole group, including in toString.
        return super.getPhysicalComponents()[0].getPhysicalLocation();
    }

    public final String toString() {
        return (new StringBuffer()).append(super.toString()).append(" ").append(getType()).append(" ").append(getID()).append(" ").append(getLocation()).toString();
    }

    private String _destinationDescription;
    private DeviceType _type;
    private ComponentFilter _dualProtection;
    /**
     * Set from connectModel in the constructor, which also passes it to the superclass.
     */
    private final Scope _scope;
}
