package oracle.communications.platform.persistence;

import java.util.List;

import oracle.communications.platform.persistence.entity.AppKeyStore;

/**
 * Persistence operations for AppKeyStore entities. Each store is identified by its component id,
 * and the database may hold at most one store per component.
 */
public interface AppKeyStoreManager extends PersistenceManager {
    /**
     * Makes a new instance of an AppKeyStore.
     *
     * @param appKeyStoreClass
     * @return
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public <E extends AppKeyStore> E makeAppKeyStore(Class<E> appKeyStoreClass) 
        throws InstantiationException, IllegalAccessException;
    
    /**
     * Gets a specific AppKeyStore from a given component id.
     *
     * @param component
     * @return
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws Exception
     */
    public AppKeyStore getAppKeyStore(String component)
        throws InstantiationException, IllegalAccessException, Exception;

    /**
     * Accepts a collection of AppKeyStores and persists these into the 
     * database.
     *
     * @param appKeyStores
     * @return
     * @throws IllegalArgumentException
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws Exception
     */
    public List<AppKeyStore> createAppKeyStore(List<AppKeyStore> appKeyStores)
        throws IllegalArgumentException, InstantiationException, 
        IllegalAccessException, Exception;
}
