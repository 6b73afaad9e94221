package unnamed;

import portal.publishers.Checkable;

/**
 * The column of a target's match rule: a choice among the shared rules, the default rule offered
 * first.
 */
final class RuleColumn extends ChoiceColumn {

	RuleColumn(String label, Checkable checkable, boolean editable, MatchRule defaultRule) {
		super(label, checkable, choicesFrom(defaultRule), editable);
	}

	/**
	 * The default rule, then the other shared rules in their declared order.
	 */
	private static Object[] choicesFrom(MatchRule defaultRule) {
		MatchRule[] rules = new MatchRule[] { MatchRule.IP_VALIDITY_CHECK, MatchRule.IP_NOT_BLOCKED,
				MatchRule.IP_VALIDITY, MatchRule.IP_MASK, MatchRule.IP_MATCH };
		java.util.List choices = new java.util.ArrayList();
		choices.add(defaultRule);
		for (int i = 0; i < rules.length; i++) {
			if (rules[i] != defaultRule) {
				choices.add(rules[i]);
			}
		}
		return choices.toArray();
	}
}
