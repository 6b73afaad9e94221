package portal.config.ethernet.erps;

import portal.publishers.BracketedElement;
import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;
import syviza.definition.Tables;

/**
 * Table column views of the CeOamTables group, one nested interface a view.
 */
public final class CeOamTables {

    /**
     * The MIP table with an added port column.
     */
    public interface CeOamMips extends ChoosableTable, Tables.CeEcfmMips {

        public abstract ColumnRow port();
    }

    /**
     * The maintenance domain table plus a combined name column.
     */
    public interface Domain extends ChoosableTable, Tables.Dot1AGCfmMaintDomain {

        public abstract ColumnRow combindedName();
    }

    /**
     * The maintenance association config as a choosable table.
     */
    public interface DomainAssociation extends ChoosableTable, Tables.Dot1AGCfmMaintAssociationCfg {
    }

    /**
     * The maintenance end-point list as a choosable table.
     */
    public interface EndPointList extends ChoosableTable, Tables.Dot1AGCfmMaintEndPointList {
    }

    /**
     * The end-point config plus the port and valid columns that MaintEndPointValidator uses.
     */
    public interface MaintEndPoint extends ChoosableTable, Tables.Dot1AGCfmMaintEndPointCfg {

        public abstract ColumnRow port();

        public abstract BracketedElement valid();
    }
}
