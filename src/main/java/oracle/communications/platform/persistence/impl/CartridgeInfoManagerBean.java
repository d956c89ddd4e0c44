/*
 * Creates, reads, updates, deletes and searches cartridge information entities, with a name and
 * version pair treated as identifying one stored row. Create, update and delete each take a list.
 * They check every item for nulls and look it up with the two-argument getCartridgeInformation,
 * failing if a row already exists (create) or is missing (update, delete). They then apply the
 * entity operation and call flushOnly once after the loop. Lookups and the search each open a new
 * FinderBean and close it in finally. The search turns whichever criteria items are set into a
 * JPQL filter with named parameters and sorts the results by name.
 */
package oracle.communications.platform.persistence.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import oracle.communications.platform.logging.Log;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.CartridgeInfoManager;
import oracle.communications.platform.persistence.CartridgeInfoSearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.entity.CartridgeInformation;
import oracle.communications.platform.util.Utils;

/**
 * The Cartridge Information Manager bean implementation.
 */
public class CartridgeInfoManagerBean extends PersistenceManagerBean implements CartridgeInfoManager 
{
	 /**
	  * Shared logger passed to every Utils.checkNull call in this class.
	  */
	 private static Log logger = LogFactory.getLog(CartridgeInfoManagerBean.class);
	 
	 /**
	  * Entity attribute used to sort search results in ascending order.
	  */
	 final String PERSISTENCE_CARTRIDGE_NAME = "name";
	
	/**
	 * Factory method of the cartridgeInformation entity.
	 * @param <E> the subclass of the CartridgeInformation 
	 * @param cartridgeInfoClass the class of the cartridgeInformation to create
	 * @return the instance of the cartridgeInformation entity
	 */
	public <E extends CartridgeInformation> E makeCartridgeInformation(Class<E> cartridgeInfoClass) throws InstantiationException, IllegalAccessException 
	{
		// This only instantiates the entity through makeEntity; saving it is left to
		// createCartridgeInformation.
		return makeEntity(cartridgeInfoClass);
	}
	
	/*
	 * method to create CartridgeInformation entities into db.
	 * @param cartridgeInformations for which the cartridgeInformations to be saved
	 * @return list of cartridgeInformations entities created
	 */
	public List<CartridgeInformation> createCartridgeInformation(List<CartridgeInformation> cartridgeInformations) throws IllegalArgumentException, InstantiationException, IllegalAccessException, Exception 
	{
		Utils.checkNull(cartridgeInformations, logger, "", "cartridgeInformations == null");
		Finder finder = null;
		List<CartridgeInformation> list = new ArrayList<CartridgeInformation>();
		try
		{
			finder = makeFinder();
			for (CartridgeInformation cartridgeInformation : cartridgeInformations) 
			{
				Utils.checkNull(cartridgeInformation, logger, "", "cartridgeInformation == null");
				CartridgeInformation found = null;
				// The name and version are checked before the lookup, because they form the query
				// key.
				validateCartridgeInformation(cartridgeInformation);
				// A name and version may be stored once, whatever the build id.
				found = getCartridgeInformation(cartridgeInformation.getName(), cartridgeInformation.getVersion());
				// An existing row aborts the whole call: items earlier in the list have already
				// gone to createEntity, but flushOnly below is not reached.
				if (found != null) throw new InstantiationException("The CartridgeInformation for the Name: " + 
							cartridgeInformation.getName() + " and Version: " + cartridgeInformation.getVersion() + " already exists.");

				// validateCartridgeInformation returns true whenever its checks return normally,
				// so every item that reaches this point is created.
				if (validateCartridgeInformation(cartridgeInformation) == true) 
				{
					cartridgeInformation = (CartridgeInformation)createEntity(cartridgeInformation);
					list.add(cartridgeInformation);
				}
			}	
            // One flush covers the whole batch, after every item has passed the duplicate check.
            flushOnly();
        } 
        finally 
        {
            if (finder != null) finder.close();
        }
        // The list holds the entities returned by createEntity, in input order.
        return list;
	}
	
	/**
	 * method to get the CartridgeInformation given the name, version and build id.
	 * @param name
	 * @param version
	 * @param buildId the build id of the cartridge
	 * @return found the object with the given name, version and build id.
	 */
	public CartridgeInformation getCartridgeInformation(String name, String version, String buildId) throws InstantiationException, IllegalAccessException, Exception 
	{
		Utils.checkNull(name, logger, "", "name == null");
		Utils.checkNull(version, logger, "", "version == null");
		// All three parts of the key are required here, unlike the two-argument lookup below.
		Utils.checkNull(buildId, logger, "", "buildId == null");
		Finder finder = null;
		CartridgeInformation result = null;
		try 
        {
            finder = makeFinder();

            CartridgeInformation probe = makeCartridgeInformation(CartridgeInformation.class);
            probe.setName(name);
            probe.setVersion(version);
            probe.setBuildid(buildId);
            
            List<CartridgeInformation> found = (List<CartridgeInformation>)finder.findByEntity(probe, new String[0]);
            if (found.size() > 0) {
              // No match gives null. More than one match is an InstantiationException, not a
              // choice between rows.
              if (found.size() != 1)  throw new InstantiationException("The CartridgeInformation for the Name: " + 
                      name + " , Version: " + version + ", and Build id: " + buildId + 
                      " already exists and there are multiple rows.");
              result = found.get(0);
             }
        } 
        finally 
        {
            if (finder != null) finder.close();
        }
        return result;
	}
	
	/**
	 * method to get the CartridgeInformation given the name, and version.
	 * @param name
	 * @param version
	 * @return found the object with the given name and verison.
	 */
	public CartridgeInformation getCartridgeInformation(String name, String version) throws InstantiationException, IllegalAccessException, Exception 
	{
		Utils.checkNull(name, logger, "", "name == null");
		Utils.checkNull(version, logger, "", "version == null");

		Finder finder = null;
		CartridgeInformation result = null;
		try 
        {
            finder = makeFinder();

            CartridgeInformation probe = makeCartridgeInformation(CartridgeInformation.class);
            probe.setName(name);
            probe.setVersion(version);
            
            // Build id is left unset on the probe, so any build id matches. For example, a stored
            // row (X, 1.0, b7) is found by ("X", "1.0"). That is why create, update and delete use
            // this overload to enforce one row per name and version.
            List<CartridgeInformation> found = (List<CartridgeInformation>)finder.findByEntity(probe, new String[0]);
            if (found.size() > 0) {
              if (found.size() != 1)  throw new InstantiationException("The CartridgeInformation for the Name: " + 
                      name + " and Version: " + version + " already exists and there are multiple rows.");
              result = found.get(0);
             }
        } 
        finally 
        {
            if (finder != null) finder.close();
        }
        return result;
	}
	
	/*
	 * method to update the CartridgeInformation given the name and version.
	 * @param cartridgeInformations the objects to be updated with the given name and verison.
	 * @return the list of modified objects.
	 */
	public List<CartridgeInformation> updateCartridgeInformation(List<CartridgeInformation> cartridgeInformations) throws IllegalArgumentException, InstantiationException, IllegalAccessException, Exception 
	{
		Utils.checkNull(cartridgeInformations, logger, "", "cartridgeInformations == null");
		List<CartridgeInformation> list = new ArrayList<CartridgeInformation>();
		try
		{
			for (CartridgeInformation cartridgeInformation : cartridgeInformations) 
			{
				Utils.checkNull(cartridgeInformation, logger, "", "cartridgeInformation == null");
				if (validateCartridgeInformation(cartridgeInformation) == true) 
				{
					// The row is found by name and version, and those two fields are never copied,
					// so an update cannot change the key.
					CartridgeInformation stored = getCartridgeInformation(cartridgeInformation.getName(), cartridgeInformation.getVersion());
					if (stored == null) throw new NoSuchElementException("No such element exist to update");
					// Each of these fields is copied as is from the input, nulls included,
					// replacing the stored value.
					stored.setBuildid(cartridgeInformation.getBuildid());
					stored.setDeployablesname(cartridgeInformation.getDeployablesname());
					stored.setDeployablestype(cartridgeInformation.getDeployablestype());
					stored.setDeploymode(cartridgeInformation.getDeploymode());
					stored.setFilename(cartridgeInformation.getFilename());
					stored.setState(cartridgeInformation.getState());
					stored.setVendor(cartridgeInformation.getVendor());
					stored.setLastModifiedUser(cartridgeInformation.getLastModifiedUser());
					stored.setSessionid(cartridgeInformation.getSessionid());
					stored.setBuildDate(cartridgeInformation.getBuildDate());
					// The list receives what updateEntity returns, not the stored instance it was
					// given.
					cartridgeInformation = (CartridgeInformation)updateEntity(stored);
					list.add(cartridgeInformation);
				}
			}
			   // A single flush after the loop; an exception partway through the list skips it.
			   flushOnly();
		}
		catch(Throwable e)
		{
			throw e;
		}
		return list;
	}
	
	/*
	 * This interface is used to delete a perticular cartridgeInformation given the name,version information.
	 * @param cartridgeInformations to delete a particular cartridgeInformation
	 */
	public void deleteCartridgeInformation(List<CartridgeInformation> cartridgeInformations) throws Exception 
	{
		Utils.checkNull(cartridgeInformations, logger, "", "cartridgeInformations == null");
		try
		{
			for (CartridgeInformation cartridgeInformation : cartridgeInformations) 
			{
				Utils.checkNull(cartridgeInformation, logger, "", "cartridgeInformation == null");
				// Only name and version are needed, because they locate the row; other fields on
				// the input are ignored.
				Utils.checkNull(cartridgeInformation.getName(), logger, "", "name == null");
				Utils.checkNull(cartridgeInformation.getVersion(), logger, "", "version == null");
				
				CartridgeInformation info = getCartridgeInformation(cartridgeInformation.getName(),cartridgeInformation.getVersion());
				if(info==null)
				{
					// A missing row aborts the call; earlier items have already been passed to
					// deleteEntity, but the flush below is skipped.
					throw new NoSuchElementException("No such element exist to delete");
				}
				
				// The stored instance is deleted, not the caller's copy.
				deleteEntity(info);
			}
			flushOnly();
		}
		catch(Throwable e)
		{
			throw e;
		}
	}
	
    public List<CartridgeInformation> findCartridgeInformation(CartridgeInfoSearchCriteria criteria) throws Exception 
    {
    	// A new list is returned, empty when nothing matches.
    	List<CartridgeInformation> result = new ArrayList<CartridgeInformation>();
        Utils.checkNull(criteria, logger, "", "CartridgeInfoSearchCriteria == null");
        Finder finder = null;
        CriteriaItem name = criteria.getName();
        CriteriaItem version = criteria.getVersion();
        CriteriaItem type = criteria.getType();
        CriteriaItem state = criteria.getState();
        CriteriaItem buildId = criteria.getBuildId();
        CriteriaItem vendor = criteria.getVendor();
        try 
        {
        	finder = makeFinder();
        	StringBuilder filterStr = new StringBuilder();
        	List<String> params = new ArrayList<String>();
        	List<Object> values = new ArrayList<Object>();
                 
        	// With no subclass set on the criteria, results are typed as the base
        	// CartridgeInformation.
        	if (criteria.getCartridgeInfoClass() != null) 
        	{
        		finder.setResultClass(criteria.getCartridgeInfoClass());
        	} 
        	else 
        	{
        		finder.setResultClass(CartridgeInformation.class);
        	}
        	// Each set item appends its condition to filterStr and adds its parameter names and
        	// values to the two parallel lists. The order is name, version, type, state, build id,
        	// then vendor, and null or unset items are skipped. Only these six items are read
        	// here.
        	if (name != null && name.isValueSet()) 
        	{
        		filterStr = name.extractCriteria(params, values, filterStr);
        	}
        	if (version != null && version.isValueSet()) 
        	{
        		filterStr = version.extractCriteria(params, values, filterStr);
        	}  
        	if (type != null && type.isValueSet()) 
        	{
        		filterStr = type.extractCriteria(params, values, filterStr);
        	}  
        	if (state != null && state.isValueSet()) 
        	{
        		filterStr = state.extractCriteria(params, values, filterStr);
        	}  
        	if (buildId != null && buildId.isValueSet()) 
        	{
        		filterStr = buildId.extractCriteria(params, values, filterStr);
        	} 
         	if (vendor != null && vendor.isValueSet()) 
        	{
        		filterStr = vendor.extractCriteria(params, values, filterStr);
        	} 
        	finder.setJPQLFilter(filterStr.toString());
        	// Parameters are passed only when at least one condition was added; the name and value
        	// arrays line up by index.
        	if (params.size() > 0) 
        	{
        		finder.setParameters(params.toArray(new String[params.size()]), values.toArray(new Object[values.size()]));
        	}
        	finder.addAscendingOrdering(new String[] {PERSISTENCE_CARTRIDGE_NAME});
        	Collection<CartridgeInformation>  cartridgeInformations  = (Collection<CartridgeInformation>)finder.findMatches();
        	// The results are copied into the fresh ArrayList, so the caller gets a list that is
        	// independent of the finder.
        	result.addAll(cartridgeInformations);
        } 
        finally 
        {
        	if (finder != null) finder.close();
        }
        return result;
    }
	
	/* validates that the mandatory fields are not null
	 */
	private boolean validateCartridgeInformation(CartridgeInformation cartridgeInformation) 
    {
	  // validated never changes from true, so the result is true whenever both checks return
	  // normally.
	  boolean validated = true;
      Utils.checkNull(cartridgeInformation.getName(), logger, "", "name cannot be null");
      Utils.checkNull(cartridgeInformation.getVersion(), logger, "", "version cannot be null");
	  return validated;
	} 
	
	/**
	 * method to get the object given the oid and entity class.
	 * @param oid the remote id of the object
	 * @param cartridgeInfoClass entity class
	 * @return object
	 */
	private CartridgeInformation getCartridgeInformation(String oid, Class<? extends CartridgeInformation> cartridgeInfoClass) 
    {
        Finder finder = makeFinder();
        CartridgeInformation cartridgeInformation = null;
        try 
        {
        	// This fetches by identifier and entity class rather than by example.
        	cartridgeInformation = finder.get(cartridgeInfoClass, oid);
        } 
        finally 
        {
        	if (finder != null) finder.close();
        }
        return cartridgeInformation;
    } 
	
	/*
     * util to check for equality of 2 comparables
     */
    private boolean equals(Comparable val1, Comparable val2) 
    {
        // Null-safe comparison: two nulls are equal, exactly one null is unequal, and otherwise
        // compareTo decides, so ("a", "a") gives true.
        boolean result = false;
        if (val1 == null && val2 == null) 
        {
            result = true;
        } 
        else if (val1 != null && val2 == null) 
        {
            result = false;
        } 
        else if (val1 == null && val2 != null) 
        {
            result = false;
        } 
        else 
        {
            result = val1.compareTo(val2) == 0;
        }
        return result;
    }
    
    private boolean equals(Class val1, Class val2) 
    {
        // Classes are compared by their toString text, with null mapped to "", so two nulls
        // compare equal.
        return equals(val1 == null ? "" : val1.toString(), val2 == null ? "": val2.toString());
    }
    
    /*
     * Makes an instance of Finder
     */
    private Finder makeFinder() 
    {
        // Each call returns a new finder, which the caller must close.
        return new FinderBean();
    }

    @Override
    public CartridgeInfoSearchCriteria makeCartridgeInfoSearchCriteria() {
        // Each call returns a new, empty criteria object.
        return new CartridgeInfoSearchCriteriaImpl();
    }
}
