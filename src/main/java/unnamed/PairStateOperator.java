/*
 * Maps an enabled cell and a version cell to one SnmpAuthMode and back.
 */
package unnamed;

final class PairStateOperator implements portal.publishers.Operation {

    private portal.publishers.ValueCell first;
    private portal.publishers.ValueCell second;

    PairStateOperator(MainPanel mainPanel, portal.publishers.ValueCell enabledCell, portal.publishers.ValueCell versionCell) {
        this.first = enabledCell;
        this.second = versionCell;
    }

    public final portal.publishers.Stateful[] getOperands() {
        return new portal.publishers.Stateful[]{
                first, second
        };
    }

    public final void inverse(Object obj) {
        SnmpAuthMode mode = (SnmpAuthMode) obj;
        PairStateOperator this2 = this;

        // DISABLED writes DISABLED with snmpv3Only, ENABLED writes ENABLED with allVersions, and
        // V3_ONLY writes ENABLED with snmpv3Only; reading V3_ONLY back relies on snmpv3Only not
        // equalling allVersions.
        this2.first.setValue(mode.equals(SnmpAuthMode.DISABLED) ? SnmpAuthMode.DISABLED : SnmpAuthMode.ENABLED);
        this2.second.setValue(mode.equals(SnmpAuthMode.ENABLED) ? syviza.definition.SnmpServerVerEnabled.allVersions : syviza.definition.SnmpServerVerEnabled.snmpv3Only);
    }

    public final Object operate() {
        PairStateOperator this2 = this;

        // A disabled first cell wins whatever the version; otherwise only allVersions means
        // ENABLED, and any other version, null included, means V3_ONLY.
        if(((SnmpAuthMode)this2.first.getValue()).equals(SnmpAuthMode.DISABLED))
            return SnmpAuthMode.DISABLED;
        if(syviza.definition.SnmpServerVerEnabled.allVersions.equals(this2.second.getValue()))
            return SnmpAuthMode.ENABLED;
        else
            return SnmpAuthMode.V3_ONLY;
    }


}
