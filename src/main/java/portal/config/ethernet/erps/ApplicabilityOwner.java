package portal.config.ethernet.erps;

/**
 * Owner of a conditional applicability check, the panel whose sources the check reads.
 */
interface ApplicabilityOwner {
}
