/*
 * Gathers the descriptive attributes of one entry from a Scope. Radio name, site name and IP
 * address are read at the scope's root, a path string is built from the scope's tree, and a status
 * publisher comes from ConditionResolver. getPublishers exposes the four cells, and addAttributes
 * appends label/value pairs in a fixed order, reading each cell's value at call time.
 */
package unnamed;

import java.util.List;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

public final class EntryAttributeSet
  {
    /**
     * The label keys are built once, when the class loads, from the texts in Strings. The first
     * two join two labels with a slash.
     */
    private static String statusKey = new StringBuffer().append(Strings.deviceLabel.format(new String[0])).append("/").append(Strings.portLabel.format(new String[0])).toString();
    private static String pathKey = new StringBuffer().append(Strings.deviceLabel.format(new String[0])).append("/").append(Strings.channelLabel.format(new String[0])).toString();
    private static String siteKey = Strings.siteLabel.format(new String[0]);
    private static String radioKey = Strings.radioLabel.format(new String[0]);
    private static String addressKey = Strings.addressLabel.format(new String[0]);
    private final ValueCell radioName;
    private final ValueCell siteName;
    private final ValueCell address;
    private final ValueCell status;
    private final String path;

    public EntryAttributeSet(Scope scope)
      {
        Scope root = scope.root();
        this.radioName = root.scalarAll(MibDefinitions.sysDetailsInfoRadioName);
        this.siteName = root.scalarAll(MibDefinitions.sysDetailsInfoSiteName);
        this.address = root.scalarOnce(MibDefinitions.ipConfigAdEntAddress, 1);
        // The path is computed once here, so it is a fixed string that later changes to the scope
        // tree do not alter.
        this.path = joinChildNames(scope.getScope());
        this.status = ConditionResolver.resolve(scope).publisher();
      }

    /**
     * The order is radio, site, address, status. The path has no publisher because it is a plain
     * string.
     */
    public final Subscribable[] getPublishers()
      {
        return new Subscribable[]
          { this.radioName, this.siteName, this.address, this.status };
      }

    /**
     * A node without children yields its own ad string. Otherwise only the children's ad strings
     * are joined with ", " (children a and b give "a, b"), and the node's own ad is left out.
     */
    private static String joinChildNames(AdTree node)
      {
        StringBuffer buf = new StringBuffer();
        AdTree[] childNodes = node.getChildren();
        if (childNodes.length == 0)
          {
            buf.append(node.getAd().asString());
          }
        for (int i = 0; i < childNodes.length; i++)
          {
            AdTree aTree = childNodes[i];
            // The buffer is empty at the first child, because the leaf case and the loop never
            // both run, so the separator goes before every child but the first.
            if (buf.length() > 0)
              {
                buf.append(", ");
              }
            buf.append(aTree.getAd().asString());
          }
        return buf.toString();
      }

    public final void addAttributes(List list)
      {
        IpAddress ip = (IpAddress)this.address.getValue();
        list.add(Pair.create(radioKey, this.radioName.getValue()));
        list.add(Pair.create(siteKey, this.siteName.getValue()));
        // A missing address becomes an empty string in the pair rather than null.
        list.add(Pair.create(addressKey, ip != null ? ip.asString() : ""));
        list.add(Pair.create(pathKey, this.path));
        list.add(Pair.create(statusKey, this.status.getValue()));
      }
  }
