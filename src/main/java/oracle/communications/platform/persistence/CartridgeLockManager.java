/*
 * Declares persistence operations for CartridgeLock records that are looked up and deleted by a
 * class name string. It covers building an unsaved instance of a chosen CartridgeLock class,
 * creating a record, reading and deleting one, and locking one through lockRecord, on top of the
 * PersistenceManager contract.
 */
package oracle.communications.platform.persistence;

import oracle.communications.platform.persistence.entity.CartridgeLock;

public interface CartridgeLockManager extends PersistenceManager {

    public <E extends CartridgeLock> E makeCartridgeLock(Class<E> cartridgeLockClass) throws InstantiationException, IllegalAccessException;
    
    public CartridgeLock lockRecord(CartridgeLock cartridgeLock) throws IllegalArgumentException, InstantiationException, IllegalAccessException, Exception;
    
    public CartridgeLock getCartridgeLock(String className) throws InstantiationException, IllegalAccessException, Exception;
    
    public void deleteCartridgeLock (String className) throws Exception;
    
    public CartridgeLock createCartridgeLock (CartridgeLock cartridgeLock) throws IllegalArgumentException, InstantiationException, IllegalAccessException, Exception;
}
