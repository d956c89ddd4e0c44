package oracle.communications.platform.persistence.cartridgemanagement.entity;

/**
 * The operation that a cartridge status records.
 */
public enum OperationType {
    /**
     * CartridgeStatus stores these by name. Rows written under an old name no longer map to a
     * constant.
     */
    DEPLOY,
    UNDEPLOY
}
