/*
 * Tests the cartridge-lock manager bean: locks are created, read and deleted by application name,
 * and lockRecord is checked for holding a row against a second caller. The second caller runs on
 * its own single-thread executor, so it works in that thread's own transaction. The lock held by
 * the test thread is released only when the test thread commits.
 */
package oracle.communications.platform.persistence.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;

import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.entity.CartridgeLock;

public class CartridgeLockManagerBeanTest extends PersistenceTestBase {

    private final CartridgeLockManagerBean manager = new CartridgeLockManagerBean();

    private CartridgeLock lock(String appName) {
        CartridgeLock lock = manager.makeCartridgeLock(CartridgeLock.class);
        lock.setAppname(appName);
        return lock;
    }

    /**
     * A second caller, on its own thread and transaction, that takes the lock and commits.
     */
    private CartridgeLock lockFromAnotherThread(String appName) throws Exception {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit((Callable<CartridgeLock>) () -> {
                try {
                    CartridgeLock held = new CartridgeLockManagerBean().lockRecord(lock(appName));
                    PersistenceHelper.getEntityManager().getTransaction().commit();
                    return held;
                }
                finally {
                    // Rolls back if lockRecord threw before the commit, so the worker thread does
                    // not finish with an open transaction.
                    if (PersistenceHelper.getEntityManager().getTransaction().isActive()) {
                        PersistenceHelper.getEntityManager().getTransaction().rollback();
                    }
                }
            }).get();
        }
        finally {
            // Each call uses a fresh executor, so each second caller starts on a new thread.
            thread.shutdown();
        }
    }

    @Test
    public void createsGetsAndDeletesLocks() throws Exception {
        manager.createCartridgeLock(lock("billing"));
        manager.createCartridgeLock(lock("routing"));

        // There is no commit yet: the lock created above is read back within the same transaction.
        assertEquals("routing", manager.getCartridgeLock("routing").getAppname());
        manager.deleteCartridgeLock("billing");
        commit();
        assertNull(manager.getCartridgeLock("billing"));
        assertEquals("routing", manager.getCartridgeLock("routing").getAppname());
        assertRefused(InstantiationException.class, () -> manager.deleteCartridgeLock("billing"));
    }

    @Test
    public void lockRecordHoldsTheRowUntilTheHolderCommits() throws Exception {
        manager.createCartridgeLock(lock("billing"));
        assertEquals("billing", manager.lockRecord(lock("billing")).getAppname());

        long start = System.currentTimeMillis();
        try {
            lockFromAnotherThread("billing");
            fail("the second caller took a held lock");
        }
        catch (java.util.concurrent.ExecutionException e) {
            assertTrue("waited " + (System.currentTimeMillis() - start) + " ms", System.currentTimeMillis() - start < 5000);
        }
        // With no routing row, lockRecord is expected to return null instead of failing.
        assertNull(lockFromAnotherThread("routing"));

        commit();
        assertEquals("billing", lockFromAnotherThread("billing").getAppname());
    }
}
