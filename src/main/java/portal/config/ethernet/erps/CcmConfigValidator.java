/*
 * Checks the continuity-check setup of the first MEP row against the first association row and the
 * first ring row. It returns a list of EthernetConfigError messages, which is empty when nothing
 * is wrong. MEP validation by ErpsRingEditor.validateMeps runs on every call. The remaining checks
 * run only when the association, MEP and ring tables each have at least one row. Only row 0 of
 * each table is read. The panel's ring side decides which ring port counts as the near port that
 * is compared with the MEP.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Set;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.NumberUtil;
import unnamed.PortGroup;

import syviza.definition.CcmInterval;
import syviza.definition.MEPDirection;

final class CcmConfigValidator implements Operation2
{
  private Table mepTable;
  private Table firstMepSource;
  private Table secondMepSource;
  private Table associationTable;
  private Table ringTable;
  private ValueCell  oamPorts;
  private CeErpsTable    erpsTable;
  private MepPanel panel;

  CcmConfigValidator(MepPanel panel,
                    Table mepTable,
                    Table firstMepSource,
                    Table secondMepSource,
                    Table associationTable,
                    Table ringTable,
                    ValueCell oamPorts,
                    CeErpsTable erpsTable)
  {
    this.panel = panel;
    this.mepTable  = mepTable;
    this.firstMepSource = firstMepSource;
    this.secondMepSource = secondMepSource;
    this.associationTable = associationTable;
    this.ringTable = ringTable;
    this.oamPorts  = oamPorts;
    this.erpsTable  = erpsTable;
  }

  public final Object operate()
  {
    ArrayList messages = new ArrayList();
    // Proxies are used only as column keys.
    CeOamTables.MaintEndPoint endPoint =
      (CeOamTables.MaintEndPoint) TableProxy.createProxy(CeOamTables.MaintEndPoint.class);
    CeOamTables.DomainAssociation domainAssociation =
      (CeOamTables.DomainAssociation) TableProxy.createProxy(CeOamTables.DomainAssociation.class);

    // With an empty MEP table a null identifier is passed; otherwise the Decimal identifier from
    // row 0 is boxed as an Integer. The same messages list is passed in, so anything this call
    // adds comes ahead of the checks below.
    ErpsRingEditor.validateMeps(
                                mepTable.getRowCount() == 0 ? null :
                                NumberUtil.boxInt(((Decimal)
                                                   mepTable.getValue(0, endPoint.identifier()))
                                                   .intValue()),
                                 firstMepSource, secondMepSource, messages);

    if (associationTable.getRowCount() > 0 && mepTable.getRowCount() > 0 && ringTable.getRowCount() > 0)
    {
      // These two errors exclude each other: the CCM interval is checked against 100 ms only when
      // CCI is enabled.
      if (!((Boolean) associationTable.getValue(0, domainAssociation.cciEnabled())).booleanValue())
      {
        messages.add(EthernetConfigError.ccm_not_enabled);
      }
      else if (!CcmInterval.HundredMilliseconds.equals(associationTable.getValue(0, domainAssociation.ccmInterval())))
      {
        messages.add(EthernetConfigError.wrong_ccm_interval);
      }

      PortGroup mep =
        (PortGroup) mepTable.getValue(0, endPoint.port());
      // oamPorts holds the set of ports enabled for OAM, and the MEP's port must be a member of
      // it.
      Set paths = (Set) oamPorts.getValue();

      if (!paths.contains(mep))
      {
        messages.add(EthernetConfigError.port_not_enabled_in_oam);
      }


      // The ring's VLAN id must equal the association's primary VLAN id; the comparison calls
      // equals on the ring's Decimal.
      if (!((Decimal) ringTable.getValue(0, erpsTable.vlanId()))
                      .equals(associationTable.getValue(0, domainAssociation.primaryVlanId())))
      {
        messages.add(EthernetConfigError.wrong_vid);
      }

      // On the west side ethPort1 is the near port rp1 and ethPort2 is the far port rp2; on any
      // other side the two swap.
      PortGroup rp1 =
        (PortGroup) ringTable.getValue(0, panel._side == RingSide.west ? erpsTable.ethPort1() : erpsTable.ethPort2());

      // A near port that is set must be the MEP port.
      if (!rp1.isNone() && !rp1.equals(mep))
      {
        messages.add(EthernetConfigError.ring_port_does_not_match_mep_port);
      }

      PortGroup rp2 =
        (PortGroup) ringTable.getValue(0, panel._side == RingSide.west ? erpsTable.ethPort2() : erpsTable.ethPort1());

      // The far port must be the MEP port only when the near port is none, so at most one of the
      // two mismatch messages is added.
      if (rp1.isNone() && !rp2.equals(mep))
      {
        messages.add(EthernetConfigError.ring_port_does_not_match_mep_port);
      }

      // The expected direction follows the near port: UP when it is none, DOWN when it is set. For
      // example, on the west side with ethPort1 none, an UP MEP on ethPort2 passes.
      if (!((MEPDirection) mepTable.getValue(0, endPoint.direction()))
             .equals(rp1.isNone() ? MEPDirection.UP : MEPDirection.DOWN))
      {
        messages.add(EthernetConfigError.wrong_directions);
      }
    }

    return messages;
  }
}
