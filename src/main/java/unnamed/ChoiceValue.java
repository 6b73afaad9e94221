/*
 * An immutable choice entry that pairs a value with its description, its validity results and an
 * optional note or icon. toString returns the description, so lists and combo boxes display that
 * text. Equality and hash code are delegated to ReflectionUtils' reflection-based helpers.
 */
package unnamed;

import javax.swing.Icon;

import wmt.common.framework.NoteDisplay;
import wmt.common.framework.SortedValueSet;

public final class ChoiceValue
  implements Expression2, NoteDisplay
{
  private final Object _value;
  private final SortedValueSet _validityCheckResult;
  private final String _description;
  private final String _note;
  private final Icon _icon;

  public ChoiceValue(Object value, String description, SortedValueSet validity)
  {
    this(value, description, null, null, validity);
  }

  public ChoiceValue(Object value, String description, String note, SortedValueSet validity)
  {
    this(value, description, note, null, validity);
  }

  public ChoiceValue(Object value, String description, Icon icon, SortedValueSet validity)
  {
    this(value, description, null, icon, validity);
  }

  /**
   * Value, validity and description are required. Note and icon may be null, and each public
   * constructor sets at most one of them.
   */
  private ChoiceValue(Object value, String description, String note, Icon icon, SortedValueSet validity)
  {
    Checks.requireNonNull(new Object[] { value, validity, description });

    _value = value;
    _validityCheckResult = validity;
    _description = description;
    _note = note;
    _icon = icon;
  }

  public final Object getValue() {
    return _value; } 
  public final SortedValueSet getValidityCheckResult() { return _validityCheckResult; } 
  public final Icon getIcon() { return _icon; } 
  /**
   * Text is displayed only when the entry has no icon.
   */
  public final boolean displayText() {
    return _icon == null;
  }

  public final String getNote() {
    return _note; } 
  public final String toString() { return _description; } 
  public final boolean equals(Object obj) { return ReflectionUtils.reflectionEquals(this, obj); } 
  public final int hashCode() {
    return ReflectionUtils.reflectionHashCode(this);
  }
}
