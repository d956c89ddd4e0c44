/*
 * Tests the favorites and recent-items manager bean for each user. Favorites form a tree through
 * their parent, and only those without a parent are reported as root level. Recent items are
 * listed flat for each user. Names are compared after sorting, so the order in which the bean
 * returns items is not checked.
 */
package oracle.communications.platform.persistence.impl;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import oracle.communications.platform.persistence.entity.FavoriteItem;
import oracle.communications.platform.persistence.entity.TaskFlowObject;

public class FavRecentItemsManagerBeanTest extends PersistenceTestBase {

    private final FavRecentItemsManagerBean manager = new FavRecentItemsManagerBean();

    private FavoriteItem favorite(String userId, String name, FavoriteItem parent) throws Exception {
        FavoriteItem item = manager.makeFavoriteItem();
        item.setUserid(userId);
        item.setName(name);
        item.setParent(parent);
        // Returns what addFavoriteItem gives back, which the test keeps and later passes to update
        // and delete.
        return manager.addFavoriteItem(item);
    }

    private TaskFlowObject recent(String userId, String name) throws Exception {
        TaskFlowObject item = manager.makeTaskFlowObject();
        item.setUserid(userId);
        item.setName(name);
        return manager.addRecentItem(item);
    }

    private static List<String> sortedNames(List<?> items) {
        List<String> names = new ArrayList<String>();
        for (Object item : items) {
            // Accepts lists of either item type; any other element type would fail the cast.
            names.add(item instanceof FavoriteItem ? ((FavoriteItem) item).getName() : ((TaskFlowObject) item).getName());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void keepsAUsersRootLevelFavorites() throws Exception {
        FavoriteItem reports = favorite("ann", "reports", null);
        FavoriteItem orders = favorite("ann", "orders", null);
        // This is a child of reports, so it must not appear among ann's root-level favorites.
        favorite("ann", "daily", reports);
        favorite("bob", "inventory", null);
        commit();

        orders.setName("open orders");
        // The result of updateFavoriteItem replaces the local reference, and that returned item is
        // the one deleted below.
        orders = manager.updateFavoriteItem(orders);
        commit();
        assertEquals(Arrays.asList("open orders", "reports"), sortedNames(manager.getRootLevelFavoriteItems("ann")));

        manager.deleteFavoriteItem(orders);
        commit();
        assertEquals(Arrays.asList("reports"), sortedNames(manager.getRootLevelFavoriteItems("ann")));
        assertEquals(Arrays.asList("inventory"), sortedNames(manager.getRootLevelFavoriteItems("bob")));
    }

    @Test
    public void keepsAUsersRecentItems() throws Exception {
        TaskFlowObject search = recent("ann", "search");
        TaskFlowObject deploy = recent("ann", "deploy");
        recent("bob", "audit");
        commit();

        search.setName("search orders");
        // The update and the delete share one transaction and are committed together before the
        // reads.
        manager.updateRecentItem(search);
        manager.deleteRecentItem(deploy);
        commit();
        assertEquals(Arrays.asList("search orders"), sortedNames(manager.getRecentItems("ann")));
        // bob's items are unaffected by the changes to ann's.
        assertEquals(Arrays.asList("audit"), sortedNames(manager.getRecentItems("bob")));
    }
}
