package unnamed;

import portal.publishers.Checkable;

/**
 * The columns of a software load row (see ContextRowFunction): the keys of the columns that
 * ServicePanel shows.
 */
final class SoftwareLoadColumns {
    static final Checkable portLabel = ServicePanel.firstColumnFlag;
    static final Checkable portStatus = ServicePanel.secondColumnFlag;
    static final Checkable statusLabel = ServicePanel.fourthColumnFlag;
    // True while the load shows the green alternate LED; ServicePanel reads it as its state.
    static final Checkable allGreen = ServicePanel.stateFlag;
    static final Checkable routeStatus = ServicePanel.flag;

    private SoftwareLoadColumns() {
    }
}
