package unnamed;

final class ConnectableFilter implements ObjectFilter {

  /**
   * @return true if the row has the remote direction and is not internal, and
   * either the paired key is the mode key or the remote connectable is not a
   * primary circuit.
   */
  public final boolean applies(final Object augend) {

    final Pair augends = (Pair)augend;

    // Compares by identity against the INTERNAL constant.
    final boolean isInternal = (NamedCircuitSet.INTERNAL == ((portal.publishers.MutableTable)augends._x).getValue2(ModuleCircuitTable.modeKey)) ? true : false;

    final Object partnerKey = ModuleCircuitTable.modeKey;

    final Object partnerValue = augends._y;

    // Only rows whose direction is BACKWARD (the far end of a pair) pass.
    if (!ConnectionDirection.BACKWARD.equals(((portal.publishers.MutableTable)augends._x).getValue2(ModuleCircuitTable.directionKey))) { return false; }

    if (isInternal) { return false; }

    // A partner equal to the mode key passes without the primary-circuit check.
    if (partnerKey.equals(partnerValue)) { return true; }

    final ConnectionInfo info = (ConnectionInfo)((portal.publishers.MutableTable)augends._x).getValue2(ModuleCircuitTable.remoteConnectableKey);

    // The remote connection info must be present here, or this throws.
    if (CircuitConfigView.isPrimaryCircuit(info.getConnectable())) { return false; }

    return true;

  }

}
