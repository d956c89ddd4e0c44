package oracle.communications.platform.persistence;

import java.util.List;

import oracle.communications.platform.persistence.entity.CartridgeInformation;

/**
 * An interface for managing CartridgeInformation instances.
 */
public interface CartridgeInfoManager extends PersistenceManager {

    /**
     * Creates an instance of CartridgeInformation and returns it.  However,
     * the instance is not persisted in the database.
     *
     * @param <E>
     * @param cartridgeInformationClass
     * @return Instance of CartridgeInformation
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public <E extends CartridgeInformation> E makeCartridgeInformation(
            Class<E> cartridgeInformationClass)
            throws InstantiationException, IllegalAccessException;

    /**
     * Returns a list of CartridgeInformation objects based on the search
     * criteria passed in.
     *
     * @param searchCriteria
     * @return CartridgeInformation object list
     * @throws Exception
     */
    public List<CartridgeInformation> findCartridgeInformation(
            CartridgeInfoSearchCriteria searchCriteria) throws Exception;

    /**
     * Creates a list of cartridge information objects.
     * @param cartridgeInformations
     * @return
     * @throws IllegalArgumentException
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws Exception
     */
    public List<CartridgeInformation> createCartridgeInformation(List<CartridgeInformation> cartridgeInformations) 
            throws IllegalArgumentException, InstantiationException, 
                   IllegalAccessException, Exception;
    
    /**
     * Get a single CartridgeInformation instance
     * @param name
     * @param version
     * @param buildId
     * @return CartridgeInformation
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws Exception
     */
    public CartridgeInformation getCartridgeInformation(String name, String version, String buildId) 
            throws InstantiationException, IllegalAccessException, Exception;
    
    /**
     * Get a single CartridgeInformation instance
     * @param name
     * @param version
     * @return CartridgeInformation
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws Exception
     */
    public CartridgeInformation getCartridgeInformation(String name, String version) 
            throws InstantiationException, IllegalAccessException, Exception;
    
    /**
     * Updates a list of cartridge information objects.
     * @param cartridgeInformations
     * @return 
     * @throws IllegalArgumentException
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws Exception
     */
    public List<CartridgeInformation> updateCartridgeInformation(List<CartridgeInformation> cartridgeInformations) 
            throws IllegalArgumentException, InstantiationException, 
                   IllegalAccessException, Exception;
    
    /**
     * Deletes a list of cartridge information objects.
     * @param cartridgeInformations
     * @throws Exception
     */
    public void deleteCartridgeInformation(List<CartridgeInformation> cartridgeInformations) throws Exception;
    
    
    /**
     * Make a new Cartridge Information Search Criteria
     * @return
     */
    public CartridgeInfoSearchCriteria makeCartridgeInfoSearchCriteria();
}
