/*
 * Checks the cartridge-information manager bean: batches of entries are created, read back by name
 * and version with or without a build id, updated, searched through criteria items and deleted.
 * Entries are keyed by name and version, as the refusal test shows. Search results are compared as
 * the name-version strings that find builds.
 */
package oracle.communications.platform.persistence.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

import oracle.communications.platform.persistence.CartridgeInfoSearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.entity.CartridgeInformation;

public class CartridgeInfoManagerBeanTest extends PersistenceTestBase {

    private final CartridgeInfoManagerBean manager = new CartridgeInfoManagerBean();

    /**
     * Builds an unsaved entry with a fixed type and vendor; callers pass a null build id or state
     * where a step only needs the key.
     */
    private CartridgeInformation info(String name, String version, String buildId, String state) throws Exception {
        CartridgeInformation info = manager.makeCartridgeInformation(CartridgeInformation.class);
        info.setName(name);
        info.setVersion(version);
        info.setBuildid(buildId);
        info.setType("service");
        info.setState(state);
        info.setVendor("acme");
        return info;
    }

    private List<String> find(CartridgeInfoSearchCriteria criteria) throws Exception {
        List<String> names = new ArrayList<String>();
        for (CartridgeInformation info : manager.findCartridgeInformation(criteria)) {
            names.add(info.getName() + " " + info.getVersion());
        }
        return names;
    }

    @Test
    public void createsGetsUpdatesFindsAndDeletesCartridges() throws Exception {
        manager.createCartridgeInformation(Arrays.asList(
                info("routing", "1.0", null, "installed"), info("billing", "1.0", "b2", "deployed"), info("billing", "2.0", "b3", "installed")));
        commit();

        assertEquals("b2", manager.getCartridgeInformation("billing", "1.0").getBuildid());
        assertEquals("deployed", manager.getCartridgeInformation("billing", "1.0", "b2").getState());
        // billing 1.0 is stored with build b2, so asking for build b3 must find nothing even
        // though name and version match.
        assertNull(manager.getCartridgeInformation("billing", "1.0", "b3"));

        manager.updateCartridgeInformation(Arrays.asList(info("routing", "1.0", "b4", "deployed")));
        commit();
        assertEquals("deployed", manager.getCartridgeInformation("routing", "1.0", "b4").getState());

        CartridgeInfoSearchCriteria criteria = manager.makeCartridgeInfoSearchCriteria();
        assertEquals(Arrays.asList("billing 1.0", "billing 2.0", "routing 1.0"), find(criteria));
        CriteriaItem state = criteria.makeCriteriaItem();
        criteria.setState(state);
        // An item with no value set does not narrow the search, so all three entries still come
        // back.
        assertEquals(3, find(criteria).size());
        state.setValue("deployed");
        assertEquals(Arrays.asList("billing 1.0", "routing 1.0"), find(criteria));
        CriteriaItem buildId = criteria.makeCriteriaItem();
        buildId.setValue("b4");
        criteria.setBuildId(buildId);
        // Both items apply together: of the two deployed entries, only routing 1.0 has build b4.
        assertEquals(Arrays.asList("routing 1.0"), find(criteria));

        // Deleting needs only name and version; the null build id and state in the argument do not
        // stop billing 1.0 from being removed.
        manager.deleteCartridgeInformation(Arrays.asList(info("billing", "1.0", null, null)));
        commit();
        assertEquals(Arrays.asList("billing 2.0", "routing 1.0"), find(manager.makeCartridgeInfoSearchCriteria()));
    }

    @Test
    public void refusesDuplicateMissingVersionAndDeletingMissingEntry() throws Exception {
        manager.createCartridgeInformation(Arrays.asList(info("billing", "1.0", "b1", "installed")));
        commit();

        assertRefused(InstantiationException.class,
                () -> manager.createCartridgeInformation(Arrays.asList(info("billing", "1.0", "b1", "deployed"))));
        // A different build id does not make a second billing 1.0 acceptable, since name and
        // version alone identify the entry.
        assertRefused(InstantiationException.class,
                () -> manager.createCartridgeInformation(Arrays.asList(info("billing", "1.0", "b2", "deployed"))));
        assertRefused(IllegalArgumentException.class,
                () -> manager.createCartridgeInformation(Arrays.asList(info("routing", null, "b1", "installed"))));
        assertRefused(NoSuchElementException.class,
                () -> manager.deleteCartridgeInformation(Arrays.asList(info("routing", "1.0", "b1", null))));
        // None of the refused calls left anything behind: only the committed billing 1.0 remains.
        assertEquals(Arrays.asList("billing 1.0"), find(manager.makeCartridgeInfoSearchCriteria()));
    }
}
