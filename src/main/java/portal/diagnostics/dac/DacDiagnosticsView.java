package portal.diagnostics.dac;

import portal.publishers.BracketedElement;
import portal.publishers.InstanceColumn;

import syviza.definition.Tables;

/**
 * Holds the column sets nested under this name.
 */
final class DacDiagnosticsView {

    /**
     * Trib grid row type: DAC diagnostics columns plus basic trib and DAC plugin config.
     */
    interface TribDiagTable extends DacDiagnosticsColumns,
    Tables.BasicTribTable, Tables.DacPluginConfTable
    {
        /**
         * The row's instance, as the trib tables hold it: the diagnostics rows carry none, and
         * DacDiagnosticsColumns names its instance without the annotation.
         */
        @InstanceColumn BracketedElement instance();
    }

    private DacDiagnosticsView() {
    }
}
