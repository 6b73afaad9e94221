/*
 * Operation that builds a label map keyed by context id. It takes the labels of paired slots from
 * the protection settings, then the labels of registry components, then the value cell's value for
 * TERMINAL and IDU, and wraps the result in a DefaultingMap with the given factory.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class ConfigMapOperator implements portal.publishers.Operation2 {
	ConfigMapOperator(SlotProtectionManager settings, ComponentRegistry groups, ValueCell valueSource, Factory factory) {
		this.settings = settings;
		this.groups = groups;
		this.valueSource = valueSource;
		this.factory = factory;
	}
	
	/**
	 * A null label becomes labelKey, and an empty or whitespace-only label becomes titleKey. Any
	 * other label is kept exactly as given, including its surrounding spaces.
	 */
	private static String valueOrDefault(String value) {
		if (value == null) {
			return wmt.common.framework.LabelProvider.labelKey;
		}
		else {
			return value.trim().length() == 0 ? wmt.common.framework.LabelProvider.titleKey : value;
		}
	}

	public final Object operate() {
		ConfigMapOperator operator = this;
		HashMap values = new HashMap();
        ContextId contextId;
		Iterator iterator = operator.settings.copyPairings().keySet().iterator();
		while (iterator.hasNext()) {
			contextId = (ContextId)iterator.next();
			values.put(contextId, valueOrDefault(operator.settings.getProtectionInfo2(contextId).getLabel()));
		}
		// Components are put after the pairings, so a context id found in both keeps the
		// component's label.
		iterator = operator.groups.getComponents().iterator();
		while (iterator.hasNext()) {
			contextId = (ContextId)iterator.next();
			values.put(contextId, valueOrDefault(operator.groups.resolveContext(contextId).getLabel()));
		}
		// These two entries are put last, so they override any label found above for the same ids.
		values.put(ContextId.TERMINAL, operator.valueSource.getValue());
		values.put(ContextId.IDU, operator.valueSource.getValue());
		return new portal.config.ethernet.erps.DefaultingMap(values, operator.factory);
	}

    private SlotProtectionManager settings;

    private ComponentRegistry groups;

    private ValueCell valueSource;

    private Factory factory;
}
