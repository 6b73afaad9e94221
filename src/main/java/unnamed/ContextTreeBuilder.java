/*
 * Builds the forest of context trees for the device from two publishers, the module list and the
 * protection map, reading each afresh every time it is used. operate makes unprotected slots
 * single roots and protection groups roots with their members as children. Fan groups go under a
 * terminal node that also holds the IDU and comes last. A slot node gets mode or ODU children only
 * when its module is detected as expected and has not failed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Operator;
import portal.publishers.Publisher;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.Mode;

final class ContextTreeBuilder implements Operator {
	private final Publisher protectionSource;
	private final Publisher contextSource;

	ContextTreeBuilder(final AccountSource session, final Publisher protectionSource2,
			final Publisher contextSource2) {
		this.protectionSource = protectionSource2;
		this.contextSource = contextSource2;
	}

	/**
	 * True when the context is a child of a protection group with a selection; such contexts are
	 * built under their group instead of as roots.
	 */
	private boolean hasProtection(final ContextId context) {
		return ((ProtectionInfoMap) this.protectionSource.getValue()).getProtectionInfoByChild(context).hasSelection();
	}

	private Map buildContextMap() {
		final Map map = new HashMap();
		// Keyed by context id; a later module with the same id replaces an earlier one.
		for (final ModuleComponentInfo item : (List<ModuleComponentInfo>) this.contextSource.getValue()) {
			map.put(item.getContextId(), item);
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	private AdTree collectNode(final ContextId primaryContext, final Map contexts) {
		final AdTree tree = new AdTree(primaryContext);
		ModuleComponentInfo map;
		// Non-slot contexts, or slots with no module, get a childless node.
		if (primaryContext.isSlot() && (map = (ModuleComponentInfo) contexts.get(primaryContext)) != null) {
			final DeviceType expectedComponentType = map.getExpectedComponentType();
			if (map.getDetectedComponentType() == expectedComponentType
					&& !map.getStatus().isFailedKind()) {
				// For RacSpe types the protection entry of the slot's ALPHA context decides: at
				// detail level every Mode gets a child, otherwise only modes whose status is
				// active, with ALPHA added when none is.
				if (expectedComponentType.isRacSpe()) {
					final ContextId key;
					if (((ProtectionInfoMap) this.protectionSource.getValue())
							.getProtectionInfoByChild(
									(key = primaryContext).withSuffix(Mode.ALPHA))
							.getSelection() == MessageLevel.detail) {
						final Mode[] values;
						for (int n = (values = Mode.values()).length, i = 0; i < n; ++i) {
							appendPath(tree, key, values[i]);
						}
					} else {
						final Mode[] values2;
						for (int n2 = (values2 = Mode.values()).length, j = 0; j < n2; ++j) {
							final Mode key2 = values2[j];
							if (map.getStatusTree().getHandler(key2).isActiveKind()) {
								appendPath(tree, key, key2);
							}
						}
						// fall back to the default mode when no mode is active
						if (tree.getChildren().length == 0) {
							appendPath(tree, key, Mode.ALPHA);
						}
					}
				} else if (expectedComponentType.isRac()) {
					// For isRac types the slot's ODU is the single child.
					tree.addChild(new AdTree(primaryContext.findOdu()));
				}
			}
			return tree;
		}
		return tree;
	}

	private static void appendPath(final AdTree parent, final ContextId primaryContext,
			final Mode i) {
		// Children hang off the slot's ODU context with the mode as suffix, while the protection
		// lookup in collectNode uses the slot context itself.
		final ContextId withSuffix = primaryContext.findOdu().withSuffix(i);
		parent.addChild(new AdTree(withSuffix));
	}

	/**
	 * Members that lead a protection group with a selection recurse into that group, so nested
	 * protection becomes nested subtrees; other members become slot nodes.
	 */
	private AdTree collectProtectionNode(final QueryContext queryContext,
			final Map contextInfoMap) {
		final AdTree tree = new AdTree(queryContext.getPrimaryContext());
		final Iterator<ContextId> iterator = ((List<ContextId>) queryContext.getItems()).iterator();
		while (iterator.hasNext()) {
			final ContextId context = iterator.next();
			final QueryContext protectionInfo;
			if ((protectionInfo = ((ProtectionInfoMap) this.protectionSource.getValue())
					.getProtectionInfo(context))
					.hasSelection()) {
				tree.addChild(this.collectProtectionNode(protectionInfo, contextInfoMap));
			} else {
				tree.addChild(collectNode(context, contextInfoMap));
			}
		}
		return tree;
	}

	@Override
	public final Object operate() {
		final List roots = new ArrayList();
		final AdTree node;
		(node = new AdTree(ContextId.TERMINAL))
				.addChild(new AdTree(ContextId.IDU));
		final Map contextMap = this.buildContextMap();
		for (final ModuleComponentInfo item : (List<ModuleComponentInfo>) this.contextSource.getValue()) {
			final DeviceType expectedComponentType = item.getExpectedComponentType();
			final ContextId contextId = item.getContextId();
			// Fan groups go under the terminal node whether or not they are slots.
			if (expectedComponentType.isFanGroup()) {
				node.addChild(this.collectNode(contextId, contextMap));
			} else if (expectedComponentType != DeviceType.noneType
					&& contextId.isSlot()
					&& !this.hasProtection(contextId) && contextId.isSlot()) {
				roots.add(this.collectNode(contextId, contextMap));
			}
		}
		// Groups whose primary context is itself a protected child, or at detail level, or without
		// a selection are not made roots here.
		for (final QueryContext next : (Collection<QueryContext>) ((ProtectionInfoMap) this.protectionSource
				.getValue()).getInfo()) {
			if (!this
					.hasProtection(next.getPrimaryContext())
					&& next.getSelection() != MessageLevel.detail
					&& next.hasSelection()) {
				roots.add(this.collectProtectionNode(next, contextMap));
			}
		}
		// The terminal node always ends the list.
		roots.add(node);
		return roots;
	}

}
