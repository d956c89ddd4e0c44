package oracle.communications.platform.persistence;

import java.util.List;

import oracle.communications.platform.persistence.entity.ApplicationInformation;

/**
 * An interface for managing ApplicationInformation instances.
 */
public interface ApplicationInfoManager extends PersistenceManager {
    
    /**
     * Creates an instance of ApplicationInformation and returns it.  However,
     * the instance is does not exist in the database.
     * 
     * @param <E>
     * @param applicationInfoClass
     * @return Instance of ApplicationInformation
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public <E extends ApplicationInformation> E makeApplicationInformation(
            Class<E> applicationInfoClass) 
            throws InstantiationException, IllegalAccessException;
    
    /**
     * Make an instance of ApplicationInfoSearchCriteria
     * @return
     */
    public ApplicationInfoSearchCriteria makeApplicationInfoSearchCriteria();
    
    /**
     * Returns a list of ApplicationInformation objects based on the search 
     * criteria passed in.
     * 
     * @param searchCriteria
     * @return ApplicationInformation object list
     * @throws Exception
     */
    public List<ApplicationInformation> findApplicationInformation(ApplicationInfoSearchCriteria searchCriteria) throws Exception;

    
    /**
     * Creates a list of application information objects.
     * @param applicationInformations
     * @return 
     * @throws IllegalArgumentException
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws Exception
     */
    public List<ApplicationInformation> createApplicationInformation(List<ApplicationInformation> applicationInformations) 
            throws IllegalArgumentException, InstantiationException, 
                   IllegalAccessException, Exception;
    
    /**
     * Gets a single ApplicationInformation from a given name and version
     * @param name
     * @param version
     * @return
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws Exception
     */
    public ApplicationInformation getApplicationInformation(String name, String version) 
            throws InstantiationException, IllegalAccessException, Exception;
    
}
