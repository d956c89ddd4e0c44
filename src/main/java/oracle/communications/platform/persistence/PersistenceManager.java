package oracle.communications.platform.persistence;

/**
 * The common type of the persistence managers.
 */
public interface PersistenceManager {
}
