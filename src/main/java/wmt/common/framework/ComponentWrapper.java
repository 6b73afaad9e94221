/*
 * Presents one LogicalComponent2 as a parentless root component. Nearly every query is forwarded
 * to the first child, the component passed to the constructor. Extra children can be appended
 * later and are reachable only through getChildren and getMatchingSubComponent. The wrapper
 * reports its own fixed ID and an unspecified device type. Its scope is taken from the wrapped
 * component once, at construction.
 */
package wmt.common.framework;

import java.util.List;

import unnamed.ModelSource;
import unnamed.ProtectionType2;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.ViewModelType;

public final class ComponentWrapper extends ServiceBase implements
		LogicalComponent2, SubComponentLookup {

	public ComponentWrapper(LogicalComponent2 component) {
		// The handler is named from the wrapped component's ID, while getID returns the wrapper's
		// own fixed ID. The wrapped component is then re-parented to this wrapper.
		super(new DefaultNamedHandler(component.getID()));
		_scope = component.getScope();
		_children = (new LogicalComponent2[] { component });
		_children[0].setParent(this);
	}

	/**
	 * Returns the internal array itself, so callers see children added later only if they fetch it
	 * again.
	 */
	public final ManagedComponent2[] getChildren() {
		return _children;
	}

	public final ManagedComponent2 getParent() {
		return null;
	}

	public final ContextId getContextId() {
		return ContextId.fromContext(getLocation());
	}

	/**
	 * Throws UnsupportedOperationException: the wrapper is always a root, and getParent returns
	 * null to match.
	 */
	public final void setParent(LogicalComponent2 parent) {
		throw new UnsupportedOperationException();
	}

	public final void setOwnedModelChangeListener(ModelChangeListener listener) {
		_children[0].setOwnedModelChangeListener(listener);
	}

	public final void resetServices() {
		_children[0].resetServices();
	}

	public final boolean containsContext(ContextId a) {
		return _children[0].containsContext(a);
	}

	public final int compareTo(Object arg) {
		return _children[0].compareTo(arg);
	}

	public final List getModels(int type) {
		return _children[0].getModels(type);
	}

	public final void addAlternateModelProvider(ProtectionType2 type,
			ModelSource source) {
		_children[0].addAlternateModelProvider(type, source);
	}

	public final void clearAlternateModelProviders() {
		_children[0].clearAlternateModelProviders();
	}

	public final NamedModel getModel(ViewModelType modelClass,
			ProtectionType2 type, boolean passport) {
		return _children[0].getModel(modelClass, type, passport);
	}

	public final LocationDescriptor getLocation() {
		return _children[0].getLocation();
	}

	public final String getID() {
		return Strings.WRAPPER_COMPONENT_ID.format(new String[0]);
	}

	public final String getCustomName() {
		return _children[0].getCustomName();
	}

	public final DeviceType getType() {
		return DeviceType.unspecifiedType;
	}

	public final PhysicalLocation[] getPhysicalLocations() {
		return _children[0].getPhysicalLocations();
	}

	public final PhysicalLocation getPrimaryPhysicalLocation() {
		return _children[0].getPrimaryPhysicalLocation();
	}

	public final ConnectionStatus getServiceState() {
		return _children[0].getServiceState();
	}

	public final DeviceType getPhysicalComponentType(PhysicalLocation location) {
		return _children[0].getPhysicalComponentType(location);
	}

	public final MessageLevel getProtectionType() {
		return _children[0].getProtectionType();
	}

	public final AvailabilityDetails getAvailabilityDetails() {
		return _children[0].getAvailabilityDetails();
	}

	public final boolean isComponentChecking() {
		return _children[0].isComponentChecking();
	}

	/**
	 * Grows the array by one and copies it, so index 0 stays the wrapped component. Calls with n
	 * children add one more, giving n+1.
	 */
	public final void addFakeChild(LogicalComponent2 component) {
		component.setParent(this);
		LogicalComponent2 temp[] = new LogicalComponent2[_children.length + 1];
		System.arraycopy(_children, 0, temp, 0, _children.length);
		temp[_children.length] = component;
		_children = temp;
	}

	/**
	 * Equality and hash code are delegated to the ItemSelection helpers, not to the wrapped
	 * component.
	 */
	public final boolean equals(Object o) {
		return ItemSelection.sameIdentity(this, o);
	}

	public final int hashCode() {
		return ItemSelection.identityHash(this);
	}

	private LogicalComponent2 _children[];

	private final Scope _scope;

	/**
	 * Linear scan in child order that returns the first child whose primary location's describe()
	 * text equals locationID and whose type equals the given type. Returns null when none match.
	 */
	public final LogicalComponent2 getMatchingSubComponent(String locationID,
			DeviceType type) {
		for (int i = 0; i < _children.length; i++) {
			LogicalComponent2 sc = _children[i];
			if (sc.getPrimaryPhysicalLocation().describe().equals(locationID)
					&& sc.getType().equals(type)) {
				return sc;
			}
		}
		return null;
	}

	public final Scope getScope() {
		return _scope;
	}

}
