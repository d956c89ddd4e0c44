/*
 * Exercises the cancel-counter manager bean against the database: counters are created, read back
 * by application name and deleted. A commit between steps makes each read come from the database
 * rather than from loaded entities.
 */
package oracle.communications.platform.persistence.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import oracle.communications.platform.persistence.entity.CartridgeCancelCounter;

public class CartridgeCancelCounterManagerBeanTest extends PersistenceTestBase {

    private final CartridgeCancelCounterManagerBean manager = new CartridgeCancelCounterManagerBean();

    private void create(String appName) throws Exception {
        CartridgeCancelCounter counter = manager.makeCartridgeCancelCounter(CartridgeCancelCounter.class);
        counter.setAppname(appName);
        manager.createCartridgeCancelCounter(counter);
    }

    @Test
    public void createsGetsAndDeletesCounters() throws Exception {
        create("billing");
        create("routing");
        commit();

        assertEquals("billing", manager.getCartridgeCancelCounter("billing").getAppname());
        manager.deleteCartridgeCancelCounter("billing");
        commit();
        assertNull(manager.getCartridgeCancelCounter("billing"));
        assertEquals("routing", manager.getCartridgeCancelCounter("routing").getAppname());
        // Deleting a counter that no longer exists is expected to be refused with
        // InstantiationException rather than ignored.
        assertRefused(InstantiationException.class, () -> manager.deleteCartridgeCancelCounter("billing"));
    }
}
