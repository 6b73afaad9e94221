package portal.config.ethernet.erps;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

import unnamed.PortGroup;

/**
 * Table of the MEP attributes of a ring, one row per attribute in the order the rows are first
 * named; a cell for both sides spans the west and east columns.
 */
final class MepTablePanel extends JPanel
{
  /**
   * Row index of each attribute.
   */
  private final Map rows = new HashMap();

  /**
   * The MEP data of the ring's first (west) and second (east) port.
   */
  final PortEntry firstPort = new PortEntry();
  final PortEntry secondPort = new PortEntry();
  String ringName;
  Integer ringVlan;
  boolean ringEnabled;
  boolean hideNames;
  String firstDomainName;
  String secondDomainName;

  MepTablePanel()
  {
    super(new GridBagLayout());
  }

  public final void addRow(MepCellKey key, JComponent component)
  {
    add(key, component);
  }

  /**
   * Places the component in the row of the key's attribute and the column of its side.
   */
  public final void add(MepCellKey key, JComponent component)
  {
    Integer row = (Integer) rows.get(key.getItem());
    if (row == null)
    {
      row = new Integer(rows.size());
      rows.put(key.getItem(), row);
    }
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridy = row.intValue();
    constraints.gridx = key.getPlace() == RingSide.east ? 1 : 0;
    constraints.gridwidth = key.getPlace() == RingSide.both ? 2 : 1;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.weightx = 1.0;
    add(component, constraints);
  }

  /**
   * The ring's name, VLAN and state; while the names are hidden the ports show their labels in
   * place of the neighbour names.
   */
  public final void updateRing(String name, Integer vlan, boolean enabled, boolean hideNames)
  {
    this.ringName = name;
    this.ringVlan = vlan;
    this.ringEnabled = enabled;
    this.hideNames = hideNames;
    firstPort.setHideNames(hideNames);
    secondPort.setHideNames(hideNames);
  }

  /**
   * The MEP data of the first port: its domain name, then what PortEntry.update takes; the port
   * group of the ring port against the RPL port and its neighbour gives the port's role.
   */
  public final void updateFirstPort(String domainName, String label, String neighbourName, String ownerName, Integer vlanRangeStart,
    PortGroup neighbourGroup, Integer portCount, PortGroup ownerGroup, PortGroup ownPorts, PortGroup neighbourPorts, Integer vlanId,
    Integer neighbourVlan, Collection members)
  {
    this.firstDomainName = domainName;
    firstPort.update(hideNames, label, neighbourName, ownerName, vlanRangeStart, neighbourGroup, portCount, ownerGroup, ownPorts,
      neighbourPorts, vlanId, neighbourVlan, members);
  }

  public final void updateSecondPort(String domainName, String label, String neighbourName, String ownerName, Integer vlanRangeStart,
    PortGroup neighbourGroup, Integer portCount, PortGroup ownerGroup, PortGroup ownPorts, PortGroup neighbourPorts, Integer vlanId,
    Integer neighbourVlan, Collection members)
  {
    this.secondDomainName = domainName;
    secondPort.update(hideNames, label, neighbourName, ownerName, vlanRangeStart, neighbourGroup, portCount, ownerGroup, ownPorts,
      neighbourPorts, vlanId, neighbourVlan, members);
  }
}
