/*
 * Reads a list of connection entries from a publish context, one for each detected module
 * component of a supported type. readValue first has the context add and validate the registry and
 * returns null if that fails. For each supported item, an ODU context is swapped for the view of
 * its parent, and addEntry builds an ethernet/TDM bundle and reads two valid value cells keyed 1
 * and 2 for the context id. It wraps their string values in a ConnectionInfo.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.PublishContext;
import portal.publishers.ValueCell;
import portal.publishers.ValueReader;
import wmt.common.app.ConfigException;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;
import wmt.common.framework.TransmissionRate;

final class EntryCollector implements ValueReader {
  private ComponentRegistry context;
  private Scope session;

  EntryCollector(ComponentRegistry context, Scope session) {
    this.context = context;
    this.session = session;
  }

  private static void addEntry(Scope session, PublishContext context, List list, ModuleComponentInfo info, ContextId id) throws ConfigException {
    BundleConnectable bundle1 = new BundleConnectable(
        PortGroupType.ETHERNET_TDM, id, ConnectionType.UNKNOWN, info.getDetectedComponentType(), PortKind.ethernetAndTdm, 1L, TransmissionRate.E1);
    Scope scope = session.withFramework(id);
    ConditionResolver resolver = ConditionResolver.create(scope);
    // Key 1 goes with the resolver's first condition; its value becomes the fourth ConnectionInfo
    // argument, while the key 2 value goes third.
    ValueCell firstCell = (ValueCell) context.requireValid(Pair.create(NumberUtil.boxInt(1), id), resolver.firstCondition());
    ValueCell secondCell = (ValueCell) context.requireValid(Pair.create(NumberUtil.boxInt(2), id), resolver.secondCondition());
    // A cell value that is not a String makes the cast throw.
    ConnectionInfo link = new ConnectionInfo(bundle1, "", (String) secondCell.getValue(), (String) firstCell.getValue(), null, false);
    //noinspection unchecked
    list.add(link);
  }

  public Object readValue(PublishContext context) throws ConfigException {
    PublishContext context2 = context;
    EntryCollector collector = this;
    if (context2.addAndValidate(collector.context)) {
      List<ConnectionInfo> list = new ArrayList<>();
      //noinspection unchecked
      for (ModuleComponentInfo item : (List<ModuleComponentInfo>) collector.context.getDetailItems()) {
        ModuleComponentInfo info2;
        if ((info2 = item).getDetectedComponentType().isSupported()) {
          ContextId id;
          // For an ODU id the component info comes from the parent's view, but the entry still
          // uses the ODU's own id.
          ModuleComponentInfo info = (id = info2.getContextId()).isOdu() ? collector.context.resolveContext(id.getParent()).createView() : info2;
          addEntry(collector.session, context2, list, info, id);
        }
      }
      return list;
    }
    // Null means validation failed; an empty list means no supported items were found.
    return null;
  }
}
