/*
 * Defines three fixed choice constants, each with a display name, ordinal 0, 1 or 2, an icon and a
 * description, all taken from the Strings and Icons tables. The class's static registry is built
 * from the class and a ChoiceTypeFactory.
 */
package unnamed;

public final class ChoiceType extends EnumBase {

  public static final ChoiceType FIRST = new ChoiceType(Strings.FIRST_CHOICE_NAME.format(new String[0]), 0, wmt.common.gui.utilities.Icons.FIRST_CHOICE_ICON, Strings.FIRST_CHOICE_DESCRIPTION.format(new String[0]));
  public static final ChoiceType SECOND = new ChoiceType(Strings.SECOND_CHOICE_NAME.format(new String[0]), 1, wmt.common.gui.utilities.Icons.SECOND_CHOICE_ICON, Strings.SECOND_CHOICE_DESCRIPTION.format(new String[0]));
  public static final ChoiceType THIRD = new ChoiceType(Strings.THIRD_CHOICE_NAME.format(new String[0]), 2, wmt.common.gui.utilities.Icons.THIRD_CHOICE_ICON, Strings.THIRD_CHOICE_DESCRIPTION.format(new String[0]));
  /**
   * Assigned in the static block below. Java runs static initializers in textual order, so FIRST,
   * SECOND and THIRD are already built when the EnumRegistry constructor runs.
   */
  public static final EnumRegistry registry;
  private String description;

  static {
    String s = Strings.CHOICE_TYPE_NAME.format(new String[0]);
    registry = new EnumRegistry(s, ChoiceType.class, new ChoiceTypeFactory());
  }

  /**
   * The icon is loaded once, here, and handed to EnumBase together with the name and ordinal. Only
   * the description is kept in this class.
   */
  protected ChoiceType(String name, int ordinal, wmt.common.gui.utilities.ImageLoader icon, String description) {
    super(name, ordinal, icon.loadIcon());
    this.description = description;
  }

  public final String getDescription() {
    return description;
  }
}
