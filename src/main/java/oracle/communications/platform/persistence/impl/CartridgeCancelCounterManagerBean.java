/*
 * Creates, looks up and deletes cancel counter entities, keyed by application name, through the
 * inherited entity operations. Creation and deletion call flushOnly right after the entity change.
 * A lookup builds a probe entity that carries only the app name and queries by example through a
 * new finder, which is closed whether the query succeeds or throws. Deletion runs the lookup
 * before removing anything.
 */
package oracle.communications.platform.persistence.impl;

import java.util.List;

import oracle.communications.platform.persistence.CartridgeCancelCounterManager;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.entity.CartridgeCancelCounter;

/**
 * The Cartridge Cancel Counters Manager bean implementation.
 */
public class CartridgeCancelCounterManagerBean extends PersistenceManagerBean implements CartridgeCancelCounterManager 
{
        /**
        * Factory method of the cartridge Cancel counter entity.
        * @param <E> the CartridgeCancelCounter subclass of the new cartridge Cancel counter
        * @param cartCancelClass the class instance of the CartridgeCancelCounter to create
        * @return the instance of the cartridge Cancel counter entity
        */
       public <E extends CartridgeCancelCounter> E makeCartridgeCancelCounter(Class<E> cartCancelClass) 
       {
           // This only builds an entity instance through makeEntity; nothing is persisted here.
           return makeEntity(cartCancelClass);
       }

       public CartridgeCancelCounter createCartridgeCancelCounter(CartridgeCancelCounter cartridgeCancelCounter) throws IllegalArgumentException, InstantiationException, IllegalAccessException, Exception 
	   {
	        CartridgeCancelCounter cancelCounter = (CartridgeCancelCounter) createEntity(cartridgeCancelCounter);
	        // flushOnly follows createEntity at once, so the create is flushed within this call
	        // rather than left pending.
	        flushOnly();
	        return (cancelCounter);
       }

	   public CartridgeCancelCounter getCartridgeCancelCounter(String appName) throws InstantiationException, IllegalAccessException, Exception 
	   {
	        Finder finder = null;
	        CartridgeCancelCounter probe = null;
	        List<CartridgeCancelCounter> cancelCounterList = null;
	        try 
	        {
	            finder = makeFinder();
	            probe = makeCartridgeCancelCounter(CartridgeCancelCounter.class);
	            probe.setAppname(appName);
	            // The standard EclipseLink cache-usage hint with DoNotCheckCache makes the query
	            // skip the shared cache, so the counter is read from the database.
	            finder.addHint("eclipselink.cache-usage", "DoNotCheckCache");
	            cancelCounterList = (List<CartridgeCancelCounter>)finder.findByEntity(probe, new String[0]);
	            
	            // A null or empty result gives null; when several rows match, the first is
	            // returned and the rest are ignored.
	            if(cancelCounterList != null && cancelCounterList.size() > 0){
	            	return  cancelCounterList.get(0);
	            }else{
	            	return null;
	            }
	        } 
	        
	        finally 
	        {
	            // The finder is closed even when the query throws; the null check covers a failure
	            // before it was assigned.
	            if (finder != null) 
	            {
	                finder.close();
	            }
	        }
	   }
	   
	   public void deleteCartridgeCancelCounter(String appName)throws Exception{
		   // A missing counter is reported as an InstantiationException with the message "Nothing
		   // to delete", not ignored.
		   if(getCartridgeCancelCounter(appName)==null){
			   throw new InstantiationException("Nothing to delete");
		   }
		   // The second lookup repeats the query; the null check below covers a row that is gone
		   // by the time it runs.
		   CartridgeCancelCounter cancelCounter=getCartridgeCancelCounter(appName);
		   if(cancelCounter!=null){
	           deleteEntity(cancelCounter);
	           flushOnly();
		   }
	   }

  	   private Finder makeFinder() 
	   {
  		   // Each call yields a new finder, which the caller must close.
  		   return new FinderBean();
	   }

}
