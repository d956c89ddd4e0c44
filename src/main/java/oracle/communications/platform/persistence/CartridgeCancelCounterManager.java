package oracle.communications.platform.persistence;

import oracle.communications.platform.persistence.entity.CartridgeCancelCounter;

/**
 * Persistence operations for CartridgeCancelCounter entities. Lookup and delete are keyed by a
 * class name string, not by the entity.
 */
public interface CartridgeCancelCounterManager extends PersistenceManager {
    /**
     * Makes an instance of CartridgeCancelCounter
     *
     * @param cartridgeCancelCounterClass the class for the instance to create
     * @return CartridgeCancelCounter instance
     */
    public <E extends CartridgeCancelCounter> E makeCartridgeCancelCounter(
            Class<E> cartridgeCancelCounterClass) throws InstantiationException,
    IllegalAccessException;
    
    /**
     * Create an instance of CartridgeCancelCounter in the database
     *
     * @param cartridgeCancelCounter
     * @return CartridgeCancelCounter instance
     * @exception Exception
     */
    public CartridgeCancelCounter createCartridgeCancelCounter(CartridgeCancelCounter cartridgeCancelCounter) throws IllegalArgumentException, InstantiationException, IllegalAccessException, Exception;

    /**
     * Get the CartridgeCancelCounter
     *
     * @param className
     * @return CartridgeCancelCounter
     * @throws Exception
     */
    public CartridgeCancelCounter getCartridgeCancelCounter(String className)throws InstantiationException, IllegalAccessException, Exception;

    /**
     * Delete the CartridgeCancelCounter
     *
     * @param className
     * @throws Exception
     */
    public void deleteCartridgeCancelCounter(String className)throws Exception;
}
