/*
 * Defines history reset types as constants, each carrying an integer code and a short description
 * and registered by code in a shared map when it is constructed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * An enumeration of history reset types, each with a code and a short
 * description.
 */
public final class HistoryResetType {
  /**
   * Declared before the constants because static initializers run in order and each constructor
   * call puts its instance here.
   */
  private static final Map instances = new HashMap();

  public static final HistoryResetType historyResetDate =
      new HistoryResetType(1, "History reset date");

  private final String description;
  private final int code;

  private HistoryResetType(int code, String description) {
    // Descriptions may hold at most 20 characters and codes must be unique; both checks run only
    // when assertions are enabled.
    assert description.length() <= 20;
    assert ! instances.containsKey(new Integer(code));

    this.description = description;
    this.code = code;
    instances.put(new Integer(code), this);
  }

  public final String getDescription() {
    return this.description;
  }

  public final int getCode() {
    return this.code;
  }
}
