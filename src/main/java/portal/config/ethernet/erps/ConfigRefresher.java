/*
 * Rebinds the row of a StartTestAction's target with three StepSpec values, pairing the MD, MA and
 * identifier targets with the row values at the indexes its columns give.
 */
package portal.config.ethernet.erps;

import unnamed.Refreshable2;

final class ConfigRefresher implements Refreshable2 {
    private StartTestAction context;

    ConfigRefresher(final StartTestAction context) {
        this.context = context;
    }

    public final void refresh() {
        this.context.target.bind(this.context.row, new StepSpec(this.context.mdTarget, this.context.rowValues.get(this.context.columns.mdIndex())), new StepSpec(this.context.maTarget, this.context.rowValues.get(this.context.columns.maIndex())), new StepSpec(this.context.identifierTarget, this.context.rowValues.get(this.context.columns.identifier())));
    }
}
