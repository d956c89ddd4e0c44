package oracle.communications.platform.persistence;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import oracle.communications.platform.persistence.impl.FinderBean;

/**
 * Holds the persistence unit and gives each thread one EntityManager with a begun transaction, so
 * that all the beans and finders of a thread share one unit of work. The caller ends it with
 * getEntityManager().getTransaction().commit() or rollback().
 */
public class PersistenceHelper {

    private static final String PERSISTENCE_UNIT = "platform";

    /**
     * Made on first use, under the class lock in getFactory, and then kept for the life of the
     * class.
     */
    private static EntityManagerFactory factory;

    /**
     * Each thread has its own EntityManager and so its own transaction. Managers are never handed
     * between threads here.
     */
    private static final ThreadLocal<EntityManager> entityManager = new ThreadLocal<EntityManager>();

    public static Finder makeFinder() {
        return new FinderBean();
    }

    public static EntityManager getEntityManager() {
        EntityManager em = entityManager.get();
        // A manager that has been closed is replaced with a new one on the next call.
        if (em == null || !em.isOpen()) {
            em = getFactory().createEntityManager();
            entityManager.set(em);
        }
        // After a commit or rollback, the next call begins a new transaction, so callers never
        // begin one themselves.
        if (!em.getTransaction().isActive()) {
            em.getTransaction().begin();
        }
        return em;
    }

    private static synchronized EntityManagerFactory getFactory() {
        if (factory == null) {
            factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT);
        }
        return factory;
    }
}
