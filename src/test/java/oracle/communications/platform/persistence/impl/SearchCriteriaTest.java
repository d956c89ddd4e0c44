/*
 * Checks search criteria objects from three manager beans. Their setters refuse a null item with
 * IllegalArgumentException, and one criteria item can be attached to only one field at a time, the
 * last one it was set for.
 */
package oracle.communications.platform.persistence.impl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import oracle.communications.platform.persistence.CartridgeStatusSearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;

public class SearchCriteriaTest {

    private static void assertRefusesNull(Runnable setter) {
        try {
            setter.run();
            fail("a null criteria item was taken");
        }
        catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void settersRefuseNullAndAnItemStandsForTheLastFieldItWasSetFor() {
        assertRefusesNull(() -> new ApplicationInfoManagerBean().makeApplicationInfoSearchCriteria().setStartDate(null));
        assertRefusesNull(() -> new CartridgeInfoManagerBean().makeCartridgeInfoSearchCriteria().setVendor(null));
        CartridgeStatusSearchCriteria criteria = new CartridgeStatusManagerBean().makeCartridgeStatusSearchCriteria();
        assertRefusesNull(() -> criteria.setMcSessionId(null));

        CriteriaItem item = criteria.makeCriteriaItem();
        criteria.setSessionId(item);
        criteria.setMcSessionId(item);
        // Setting the same item on mcSessionId took it away from sessionId.
        assertNull(criteria.getSessionId());
        assertSame(item, criteria.getMcSessionId());
        CriteriaItem replacement = criteria.makeCriteriaItem();
        criteria.setMcSessionId(replacement);
        // A new item simply replaces the old one on the same field.
        assertSame(replacement, criteria.getMcSessionId());
    }
}
