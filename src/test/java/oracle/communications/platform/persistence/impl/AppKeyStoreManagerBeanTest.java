/*
 * Tests AppKeyStoreManagerBean: creating key stores in a batch, looking one up by component, and
 * the inputs that creation refuses, with a commit between the writes and the reads.
 */
package oracle.communications.platform.persistence.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

import oracle.communications.platform.persistence.entity.AppKeyStore;

public class AppKeyStoreManagerBeanTest extends PersistenceTestBase {

    private final AppKeyStoreManagerBean manager = new AppKeyStoreManagerBean();

    private AppKeyStore store(String component, String key) throws Exception {
        AppKeyStore store = manager.makeAppKeyStore(AppKeyStore.class);
        store.setComponent(component);
        store.setEncryptAlgorithm("AES");
        store.setKeyLength(256);
        store.setKey(key);
        return store;
    }

    @Test
    public void createsStoresAndLooksOneUpByComponent() throws Exception {
        // Both stores are created in one call, and the result holds one entry for each.
        assertEquals(2, manager.createAppKeyStore(Arrays.asList(store("ui", "k1"), store("api", "k2"))).size());
        commit();

        AppKeyStore found = manager.getAppKeyStore("api");
        assertEquals("k2", found.getKey());
        assertEquals("AES", found.getEncryptAlgorithm());
        assertEquals(Integer.valueOf(256), found.getKeyLength());
        // An unknown component gives null, not an exception.
        assertNull(manager.getAppKeyStore("batch"));
    }

    @Test
    public void refusesDuplicateComponentNullListAndMissingField() throws Exception {
        manager.createAppKeyStore(Arrays.asList(store("ui", "k1")));
        commit();

        // A second ui store is refused with InstantiationException; a null list and a store
        // without a key are refused with IllegalArgumentException.
        assertRefused(InstantiationException.class, () -> manager.createAppKeyStore(Arrays.asList(store("ui", "k2"))));
        assertRefused(IllegalArgumentException.class, () -> manager.createAppKeyStore(null));
        assertRefused(IllegalArgumentException.class, () -> manager.createAppKeyStore(Arrays.asList(store("api", null))));
        // After the refusals ui still has k1 and api has no row, so none of the refused calls
        // stored anything.
        assertEquals("k1", manager.getAppKeyStore("ui").getKey());
        assertNull(manager.getAppKeyStore("api"));
    }
}
