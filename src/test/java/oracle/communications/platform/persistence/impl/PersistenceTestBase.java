package oracle.communications.platform.persistence.impl;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.persistence.EntityManager;
import javax.persistence.metamodel.EntityType;

import org.junit.After;

import oracle.communications.platform.persistence.PersistenceHelper;

/**
 * Commits as a caller does, and leaves the database empty after each test.
 */
public abstract class PersistenceTestBase {

    /**
     * Commits the thread's transaction and forgets the loaded entities, so that what is read next
     * comes from the database.
     */
    protected static void commit() {
        EntityManager em = PersistenceHelper.getEntityManager();
        em.getTransaction().commit();
        em.clear();
    }

    protected interface Call {
        void run() throws Exception;
    }

    /**
     * Asserts that the call is refused with the given exception, and rolls the transaction back.
     */
    protected static void assertRefused(Class<? extends Exception> refusal, Call call) {
        try {
            call.run();
            // fail throws AssertionError, which is not an Exception, so the catch below does not
            // swallow it.
            fail("not refused: expected " + refusal.getSimpleName());
        }
        catch (Exception e) {
            assertTrue("refused with " + e, refusal.isInstance(e));
        }
        finally {
            // This runs whether or not the call was refused, so nothing the call wrote can reach a
            // later commit().
            PersistenceHelper.getEntityManager().getTransaction().rollback();
            PersistenceHelper.getEntityManager().clear();
        }
    }

    @After
    public void deleteAll() {
        EntityManager em = PersistenceHelper.getEntityManager();
        // Roll back whatever the test left uncommitted, including after a failed assertion, before
        // deleting rows.
        em.getTransaction().rollback();
        em.clear();
        em = PersistenceHelper.getEntityManager();
        // Child favorites are deleted first, because a single bulk delete of all favorites could
        // reach a parent while a child still points at it.
        em.createQuery("DELETE FROM FavoriteItem o WHERE o.parent IS NOT NULL").executeUpdate();
        for (EntityType<?> type : em.getMetamodel().getEntities()) {
            // The entity types come in no fixed order.
            em.createQuery("DELETE FROM " + type.getName() + " o").executeUpdate();
        }
        commit();
    }
}
