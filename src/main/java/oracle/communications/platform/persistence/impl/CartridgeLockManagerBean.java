/*
 * Stores CartridgeLock rows keyed by application name and reads them in two ways: lockRecord takes
 * a database pessimistic lock on the matching row, while getCartridgeLock only reads it by
 * example. Creation and deletion each call flushTransaction right after the entity change. Each
 * lookup opens its own finder and closes it in finally. lockRecord gets its finder from
 * PersistenceHelper, and getCartridgeLock gets one from the private FinderBean factory.
 */
package oracle.communications.platform.persistence.impl;

import java.util.List;

import oracle.communications.platform.persistence.CartridgeLockManager;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.entity.CartridgeLock;

/**
 * 
 * 
 * CartridgeLockManagerBean for Cartridge Locks
 * 
 */

public class CartridgeLockManagerBean extends PersistenceManagerBean
        implements CartridgeLockManager {

    /**
     * {@inheritDoc}
     */
    @Override
    public <E extends CartridgeLock> E makeCartridgeLock(Class<E> cartLockClass) {
        return makeEntity(cartLockClass);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CartridgeLock lockRecord(CartridgeLock cartridgeLock)
            throws Exception {

        // A new finder is made for each call and closed in the finally below, even when
        // findMatches throws.
        Finder finder = PersistenceHelper.makeFinder();
        List<CartridgeLock> lockList = null;
        finder.setResultClass(CartridgeLock.class);
        // These are EclipseLink query hints. The first asks for a pessimistic lock on the selected
        // rows, which the database holds until the surrounding transaction ends. The second sets a
        // JDBC timeout of 1, which bounds how long the query may wait.
        finder.addHint("eclipselink.pessimistic-lock", "Lock");
        finder.addHint("eclipselink.jdbc.timeout", 1);
        // Matches on application name only. The name is bound as a named parameter, not pasted
        // into the filter text.
        finder.setJPQLFilter("o.appname = :appName");
        finder.addParameter("appName", cartridgeLock.getAppname());
        try {
            lockList = (List<CartridgeLock>) finder.findMatches();
        } finally {
            finder.close();
        }
        // No row for the name gives null. With several rows only the first is returned, though the
        // lock hint applied to every row the query selected.
        if (lockList != null && lockList.size() > 0) {
            return lockList.get(0);
        }

        return null;
    }

    @Override
    public CartridgeLock createCartridgeLock(CartridgeLock cartridgeLock) {

        CartridgeLock lock = (CartridgeLock) createEntity(cartridgeLock);

        flushTransaction();

        return lock;
    }

    @Override
    public CartridgeLock getCartridgeLock(String appName) {

        Finder finder = null;
        CartridgeLock probe = null;
        List<CartridgeLock> lockList = null;

        try {
            finder = makeFinder();
            // Query by example: only appname is set on the probe, so findByEntity matches on that
            // field alone.
            probe = makeCartridgeLock(CartridgeLock.class);

            probe.setAppname(appName);
            lockList = (List<CartridgeLock>) finder.findByEntity(probe);

            if (lockList != null && lockList.size() > 0) {
                return lockList.get(0);
            }

            return null;

        } finally {
            if (null != finder) {
                finder.close();
            }
        }

    }

    @Override
    public void deleteCartridgeLock(String appName)
            throws InstantiationException {
        // A missing lock is reported as an InstantiationException, not ignored. The lock is then
        // read a second time and is deleted and flushed only if that second read still finds it.
        if (getCartridgeLock(appName) == null) {
            throw new InstantiationException("Nothing to delete");
        }
        CartridgeLock lock = getCartridgeLock(appName);
        if (null != lock) {
            this.deleteEntity(lock);
            flushTransaction();
        }
    }

    private Finder makeFinder() {
        return new FinderBean();
    }

}
