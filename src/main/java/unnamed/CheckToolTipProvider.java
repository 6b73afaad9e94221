package unnamed;

/**
 * Provide the common tooltip for a Checkable component. The tooltips are
 * fixed at construction time.
 */
public final class CheckToolTipProvider implements ToolTipProvider2 {

  /**
   * This tooltip displayed if elements are checked.
   */
  private final String checkedText;

  /**
   * This tooltip displayed if elements are unchecked.
   */
  private final String uncheckedText;

  /**
   * Set the text displayed when elements are checked or unchecked.
   * @param checkedToolTip text for checked elements.
   * @param uncheckedToolTip text for unchecked elements
   */
  public CheckToolTipProvider(final String checkedToolTip, final String uncheckedToolTip) {

    // Both texts must be non-null, which equals and hashCode rely on.
    Checks.requireNonNull(checkedToolTip, uncheckedToolTip);

    this.checkedText = checkedToolTip;

    this.uncheckedText = uncheckedToolTip;

  }

  /**
   * @see ToolTipProvider2#getCheckedToolTip(int, boolean)
   */
  public final String getCheckedToolTip(final int ignoredColumn, final boolean isEditable) {

    return new StringBuffer().append(checkedText).append(editableSuffix(isEditable)).toString();

  }

  /**
   * @see ToolTipProvider2#getUncheckedToolTip(int, boolean)
   */
  public final String getUncheckedToolTip(final int ignoredColumn, final boolean isEditable) {

    return new StringBuffer().append(uncheckedText).append(editableSuffix(isEditable)).toString();

  }

  /**
   * Get text indicating whether the component can be edited.
   * <p>
   * @param isEditable whether this component can be edited at this time
   * @return a suffix to append to basic tooltip text
   */
  private static String editableSuffix(final boolean isEditable) {

    if (isEditable) { return new StringBuffer().append(Strings.editableText.get(new String[] {})).append(" ").toString(); }

    // The editable suffix ends with a space; the other starts with one.
    return " (Not editable)";

  }

  /**
   * @param obj another CheckToolTipProvider
   * @return true if both texts are equal
   */
  public final boolean equals(final Object obj) {

    if (this == obj) { return true; }

    // Exact class match keeps equals symmetric.
    if ((obj == null) || (!(getClass() == obj.getClass()))) { return false; }

    final CheckToolTipProvider target = (CheckToolTipProvider) obj;

    return ((checkedText.equals(target.checkedText)) && (uncheckedText.equals(target.uncheckedText)));

  }

  /**
   * @see Object#hashCode()
   */
  public final int hashCode() {

    // Same fields as equals, so equal providers hash equally.
    final int result = (((checkedText.hashCode() * 29) + (uncheckedText.hashCode())));

    return result;

  }

}
