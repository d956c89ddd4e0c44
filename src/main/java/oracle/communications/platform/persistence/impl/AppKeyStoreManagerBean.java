/*
 * Stores key store entries, one per component, using the inherited makeEntity and createEntity.
 * createAppKeyStore checks each entry's fields, calls getAppKeyStore to refuse a component that
 * already has a row, and then persists it. getAppKeyStore matches rows against a probe entity that
 * carries the component. Creation and lookup each open their own FinderBean and close it in a
 * finally block.
 */
package oracle.communications.platform.persistence.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.platform.logging.Log;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AppKeyStoreManager;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.entity.AppKeyStore;
import oracle.communications.platform.util.Utils;

public class AppKeyStoreManagerBean extends PersistenceManagerBean implements AppKeyStoreManager {

    private static Log log = LogFactory.getLog(AppKeyStoreManagerBean.class);
    
    public AppKeyStoreManagerBean() {
    }
    
    @Override
    public <E extends AppKeyStore> E makeAppKeyStore(Class<E> appKeyStoreClass) throws InstantiationException, IllegalAccessException {
        return makeEntity(appKeyStoreClass);
    }
    
    @Override
    public List<AppKeyStore> createAppKeyStore(List<AppKeyStore> appKeyStores) throws IllegalArgumentException, InstantiationException, IllegalAccessException, Exception {
        Utils.checkNull(appKeyStores, log, "", "AppKeyStores == null");
        
        Finder finder = null;
        List<AppKeyStore> list = new ArrayList<AppKeyStore>();
        try {
            finder = makeFinder();
            // Entries are handled in list order, and each is persisted before the next is checked.
            // If a later entry's component already exists, the exception ends the call after the
            // earlier entries were created, and no list is returned.
            for (AppKeyStore appKeyStore : appKeyStores) {
                Utils.checkNull(appKeyStore, log, "", "appKeyStore == null");
                validateAppKeyStore(appKeyStore);
                
                // The duplicate check reuses getAppKeyStore, so a component that already has
                // several rows fails there instead.
                AppKeyStore found = getAppKeyStore(appKeyStore.getComponent());
                if (found != null) {
                    throw new InstantiationException("The AppKeyStore for the Component: " + appKeyStore.getComponent() + " already exists.");
                }
                
                if (!validateAppKeyStore(appKeyStore)) {
                    list.add(appKeyStore);
                    continue;
                }
                
                // The object that createEntity returns, cast back to AppKeyStore, goes into the
                // result list in place of the caller's instance.
                appKeyStore = (AppKeyStore) createEntity(appKeyStore);
                list.add(appKeyStore);
            }
        }
        finally {
            if (finder != null) {
                finder.close();
            }
        }
        return list;
    }
    
    @Override
    public AppKeyStore getAppKeyStore(String component) throws InstantiationException, IllegalAccessException, Exception {
        Utils.checkNull(component, log, "", "component == null");
        
        Finder finder = null;
        AppKeyStore result = null;
        try {
            finder = makeFinder();

            // The probe is built from the base AppKeyStore class with its component set and its
            // encrypt algorithm and key nulled, so findByEntity gets only the component among
            // those fields.
            AppKeyStore probe = makeAppKeyStore(AppKeyStore.class);
            probe.setComponent(component);
            probe.setEncryptAlgorithm(null);
            probe.setKey(null);
            
            List<AppKeyStore> found = (List<AppKeyStore>) finder.findByEntity(probe, (String [])null);
            // No match leaves the result null and exactly one match is returned. Two or more
            // matches throw InstantiationException.
            if (found.size() > 0) {
                if (found.size() != 1) {
                    throw new InstantiationException("The appKeyStorermation for the Component: " + component + " already exists and there are multiple rows.");
                }
                result = found.get(0);
            }
        }
        finally {
            if (finder != null) {
                finder.close();
            }
        }
        
        return result;
    }
    
    /**
     * Runs Utils.checkNull on the component, encrypt algorithm, key length and key, in that order,
     * and each check carries a message naming its field.
     */
    private boolean validateAppKeyStore(AppKeyStore appKeyStore) {
        boolean validated = true;
        
        Utils.checkNull(appKeyStore.getComponent(), log, "", "component cannot be null");
        Utils.checkNull(appKeyStore.getEncryptAlgorithm(), log, "", "encryption algorithm cannot be null");
        Utils.checkNull(appKeyStore.getKeyLength(), log, "", "key length cannot be null");
        Utils.checkNull(appKeyStore.getKey(), log, "", "key cannot be null");
        
        return validated;
    }
    
    private boolean equals(Comparable val1, Comparable val2) {
        boolean result = false;
        if (val1 == null && val2 == null) {
            result = true;
        }
        else if (val1 != null && val2 == null) {
            result = false;
        }
        else if (val1 == null && val2 != null) {
            result = false;
        }
        else {
            result = (val1.compareTo(val2) == 0);
        }
        return result;
    }
    
    private boolean equals(Class val1, Class val2) {
        return equals(val1 == null ? "" : val1.toString(), val2 == null ? "" : val2.toString());
    }
    
    /**
     * Every call returns a new FinderBean, so each method closes only the finder it opened itself.
     */
    private Finder makeFinder() {
        return new FinderBean();
    }
}
