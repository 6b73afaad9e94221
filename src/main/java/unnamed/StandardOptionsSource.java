/*
 * Builds the list of standard choices, with ETSI always present and ANSI ahead of it when enabled;
 * SettingsPanel6.validateStandard checks each choice against the current list cell value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class StandardOptionsSource implements Operation2 {
  private boolean includeAnsi;
  private ValueCell listSource;
  private SettingsPanel6 owner;

  StandardOptionsSource(SettingsPanel6 owner, boolean includeANSI, 
      ValueCell listSource) {
    this.owner = owner;
    this.includeAnsi = includeANSI;
    this.listSource = listSource;
  }

  public Object operate() {
    // A new list is returned on each call; when includeAnsi is false it holds only the ETSI entry.
    List list = new ArrayList();
    if( includeAnsi ) {
      list.add(new ChoiceValue("ANSI", "ANSI", 
          SettingsPanel6.validateStandard(owner, "ANSI", 
              (List) listSource.getValue() ) ) );
    }
    list.add(new ChoiceValue("ETSI", "ETSI", 
        SettingsPanel6.validateStandard(owner, "ETSI", 
            (List) listSource.getValue() ) ) );
    return list;
  }
}
