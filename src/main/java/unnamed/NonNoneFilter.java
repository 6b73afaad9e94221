package unnamed;

final class NonNoneFilter extends CellButtonEditor {

  NonNoneFilter(final portal.publishers.Checkable someValue) {

    super(someValue);

  }

  /**
   * This method passes if the base check passes and the object is not NONE.
   * <p>
   * @param value must be an object
   * @param r row
   * @param c column
   * @return do the above
   */
  public final boolean isValidAt(final Object value, final int r, final int c) {

    // NONE fails even when the base check accepts it.
    if ((super.isValidAt(value, r, c)) && (!NamedCircuitSet.isNone(value))) { return true; }

    return false;

  }


}
