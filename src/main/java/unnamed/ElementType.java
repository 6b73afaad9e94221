/*
 * Fixed set of element types. Each type pairs a triple of text formatters (name, optional help,
 * optional tooltip) with an ordered array of VLAN port sets and an access level. The resolve
 * methods scan the port sets in order and return the first non-null answer for a port number, or
 * null when no set answers. Since the constructors are private, the constants are the only
 * instances, and the predicates compare by identity. ROUTE_TYPES holds the four types that carry
 * access levels, and fromCategory searches it.
 */
package unnamed;

import java.util.MissingResourceException;

import wmt.common.components.MediaType;

public final class ElementType {
  public static final ElementType PRIMARY = new ElementType(new Triple(Strings.PRIMARY_TYPE_NAME, Strings.PRIMARY_TYPE_HELP, Strings.PRIMARY_TYPE_TOOLTIP), EthernetVlanPortSet.DEFAULT_SET);
  public static final ElementType SECONDARY = new ElementType(new Triple(Strings.SECONDARY_TYPE_NAME, null, Strings.SECONDARY_TYPE_TOOLTIP), EthernetVlanPortSet.PAIR_SETS);
  public static final ElementType TERTIARY = new ElementType(new Triple(Strings.TERTIARY_TYPE_NAME, null, Strings.TERTIARY_TYPE_TOOLTIP), EthernetVlanPortSet.QUAD_SETS);
  public static final ElementType QUATERNARY = new ElementType(new Triple(Strings.QUATERNARY_TYPE_NAME, null, null), EthernetVlanPortSet.UNTAGGED_SET);
  public static final ElementType QUINARY = new ElementType(new Triple(Strings.QUINARY_TYPE_NAME, null, null), EthernetVlanPortSet.UNTAGGED_SET_B);
  /**
   * SENARY reuses PRIMARY's texts but resolves through the mixed sets, so both show the same name
   * while differing in port resolution and in isRouted.
   */
  public static final ElementType SENARY = new ElementType(new Triple(Strings.PRIMARY_TYPE_NAME, Strings.PRIMARY_TYPE_HELP, Strings.PRIMARY_TYPE_TOOLTIP), EthernetVlanPortSet.MIXED_SETS);
  /**
   * SEPTENARY shows TERTIARY's name and tooltip but resolves through the trio sets.
   */
  public static final ElementType SEPTENARY = new ElementType(new Triple(Strings.TERTIARY_TYPE_NAME, null, Strings.TERTIARY_TYPE_TOOLTIP), EthernetVlanPortSet.TRIO_SETS);
  public static final ElementType OCTONARY = new ElementType(new Triple(Strings.OCTONARY_TYPE_NAME, Strings.OCTONARY_TYPE_HELP, null), EthernetVlanPortSet.DEFAULT_SET, AccessLevel.LEVEL_1);
  public static final ElementType NONARY = new ElementType(new Triple(Strings.NONARY_TYPE_NAME, Strings.NONARY_TYPE_HELP, null), EthernetVlanPortSet.DEFAULT_SET, AccessLevel.LEVEL_2);
  /**
   * The two private constants are reachable from outside only through ROUTE_TYPES and
   * fromCategory.
   */
  private static ElementType SPECIAL_THIRD = new ElementType(new Triple(Strings.SPECIAL_THIRD_TYPE_NAME, Strings.SPECIAL_THIRD_TYPE_HELP, null), EthernetVlanPortSet.DEFAULT_SET, AccessLevel.LEVEL_3);
  private static ElementType SPECIAL_FOURTH = new ElementType(new Triple(Strings.SPECIAL_FOURTH_TYPE_NAME, Strings.SPECIAL_FOURTH_TYPE_HELP, null), EthernetVlanPortSet.DEFAULT_SET, AccessLevel.LEVEL_4);
  public static final ElementType DENARY = new ElementType(new Triple(Strings.DENARY_TYPE_NAME, null, Strings.DENARY_TYPE_TOOLTIP), EthernetVlanPortSet.TRIPLE_SETS);
  /**
   * ALL_TYPES leaves out the four types that carry an access level.
   */
  public static final ElementType[] ALL_TYPES = new ElementType[] {PRIMARY, SECONDARY, TERTIARY, QUATERNARY, QUINARY, SENARY, SEPTENARY, DENARY};
  public static final ElementType[] ROUTE_TYPES = new ElementType[] {OCTONARY, NONARY, SPECIAL_THIRD, SPECIAL_FOURTH};
  public static final ElementType[] SINGLE_TYPE = new ElementType[] {OCTONARY};
  /**
   * The array order matters: for the same port, an earlier set's answer hides the answers of later
   * sets.
   */
  private final EthernetVlanPortSet[] resolvers;
  private final AccessLevel category;
  private final Triple names;

  private ElementType(Triple names, EthernetVlanPortSet[] resolvers) {
    this(names, resolvers, AccessLevel.NONE);
  }

  private ElementType(Triple names, EthernetVlanPortSet[] resolvers, AccessLevel category) {
    this.names = names;
    this.resolvers = resolvers;
    this.category = category;
  }

  public final String getDisplayName() {
    // A missing resource for the name is not caught here, unlike the help and tooltip texts.
    return this.names.first.format(new String[0]);
  }

  public final String toString() {
    return this.getDisplayName();
  }

  public final EthernetVlanPortSet[] getResolvers() {
    return this.resolvers;
  }

  /**
   * Suppose the first set has no media type for port 5 and the second set has one; then the second
   * set's value is returned. With no match the result is null.
   */
  public final MediaType resolveMediaType(int n) {
    ElementType element = this;
    EthernetVlanPortSet[] sets = this.resolvers;
    int i = 0;
    while (i < sets.length) {
      EthernetVlanPortSet set = sets[i];
      MediaType mediaType;
      if ((mediaType = set.getPortType(n)) != null) {
        return mediaType;
      }
      ++i;
    }
    return null;
  }

  /**
   * The port's VLAN mode: the media type under the name the port-table rules use.
   */
  public final MediaType resolveValue(int n) {
    return resolveMediaType(n);
  }

  /**
   * Same first-match scan as resolveMediaType, applied to port names.
   */
  public final String resolveString(int n) {
    ElementType element = this;
    EthernetVlanPortSet[] sets = this.resolvers;
    int i = 0;
    while (i < sets.length) {
      EthernetVlanPortSet set = sets[i];
      String string;
      if ((string = set.getPortName(n)) != null) {
        return string;
      }
      ++i;
    }
    return null;
  }

  /**
   * Same first-match scan, applied to VLAN ids.
   */
  public final Integer resolveInteger(int n) {
    ElementType element = this;
    EthernetVlanPortSet[] sets = this.resolvers;
    int i = 0;
    while (i < sets.length) {
      EthernetVlanPortSet set = sets[i];
      Integer value;
      if ((value = set.getVlanId(n)) != null) {
        return value;
      }
      ++i;
    }
    return null;
  }

  /**
   * True only for SENARY and SEPTENARY.
   */
  public final boolean isRouted() {
    if (this == SENARY || this == SEPTENARY) {
      return true;
    }
    return false;
  }

  /**
   * True for NONARY and the two private types. OCTONARY carries an access level but is not
   * special.
   */
  public final boolean isSpecial() {
    if (this == NONARY || this == SPECIAL_THIRD || this == SPECIAL_FOURTH) {
      return true;
    }
    return false;
  }

  public final boolean hasCategory() {
    if (this.category != AccessLevel.NONE) {
      return true;
    }
    return false;
  }

  public final AccessLevel getCategory() {
    return this.category;
  }

  /**
   * Returns the ROUTE_TYPES member whose level equals the argument; for example, LEVEL_2 gives
   * NONARY. NONE is rejected only when assertions are enabled. Otherwise NONE returns null,
   * because no route type carries it.
   */
  public static ElementType fromCategory(AccessLevel category) {
    assert category != AccessLevel.NONE;
    int i = 0;
    while (i < ROUTE_TYPES.length) {
      ElementType element;
      if (category == (element = ROUTE_TYPES[i]).category) {
        return ROUTE_TYPES[i];
      }
      ++i;
    }
    return null;
  }

  /**
   * False only for SECONDARY, TERTIARY, SEPTENARY and DENARY. It is true for every other type,
   * including the route types.
   */
  public final boolean isPrimaryType() {
    if (this != SECONDARY && this != TERTIARY && this != SEPTENARY && this != DENARY) {
      return true;
    }
    return false;
  }

  /**
   * A type without a help formatter gives an empty string, and a missing resource gives null.
   */
  public final String getHelpText() {
    try {
      if (this.names.second == null) {
        return "";
      }
      return this.names.second.format(new String[0]);
    } catch (MissingResourceException missingResourceException) {
      return null;
    }
  }

  /**
   * Unlike help, an absent tooltip formatter gives null. A missing resource also gives null.
   */
  public final String getTooltipText() {
    try {
      if (this.names.third == null) {
        return null;
      }
      return this.names.third.format(new String[0]);
    } catch (MissingResourceException missingResourceException) {
      return null;
    }
  }
}
