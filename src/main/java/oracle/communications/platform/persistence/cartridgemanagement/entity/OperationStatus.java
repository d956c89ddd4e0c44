package oracle.communications.platform.persistence.cartridgemanagement.entity;

/**
 * The outcome of a cartridge operation.
 */
public enum OperationStatus {
    /**
     * CartridgeStatus stores these by name, so renaming a constant changes what is written.
     */
    COMPLETED,
    FAILED
}
