package portal.config.ncm;

import portal.publishers.ChoosableTable;

import syviza.definition.Tables$TribPortMap;

/**
 * Tributary port map table that rows can be chosen from.
 */
public interface NcmInternalMappings$TribPortMapTable extends ChoosableTable, Tables$TribPortMap {}
