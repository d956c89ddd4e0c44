/*
 * Tests ApplicationInfoManagerBean: lookup by name and version, search with no criteria and with
 * equality criteria, date-bounded search with GREATER_OR_EQUAL and LESS_OR_EQUAL items, and the
 * inputs that creation refuses. Each test writes rows, commits, and then reads them back.
 */
package oracle.communications.platform.persistence.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import oracle.communications.platform.persistence.ApplicationInfoSearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.CriteriaOperator;
import oracle.communications.platform.persistence.entity.ApplicationInformation;

public class ApplicationInfoManagerBeanTest extends PersistenceTestBase {

    private final ApplicationInfoManagerBean manager = new ApplicationInfoManagerBean();

    /**
     * Builds an unsaved entity whose file name is the name plus .ear, such as admin.ear; the dates
     * go through getValidFor, whose setters write the entity's own startDate and endDate fields.
     */
    private ApplicationInformation info(String name, String version, Date start, Date end) throws Exception {
        ApplicationInformation info = manager.makeApplicationInformation(ApplicationInformation.class);
        info.setName(name);
        info.setVersion(version);
        info.setFilename(name + ".ear");
        info.getValidFor().setStartDate(start);
        info.getValidFor().setEndDate(end);
        return info;
    }

    /**
     * Sets only the value and the operator on a new item; no name is given here.
     */
    private CriteriaItem item(ApplicationInfoSearchCriteria criteria, Object value, CriteriaOperator operator) {
        CriteriaItem item = criteria.makeCriteriaItem();
        item.setValue(value);
        item.setOperator(operator);
        return item;
    }

    /**
     * Renders each row as its name and version, such as portal 2.0, so the assertions check both
     * which rows come back and their order.
     */
    private static List<String> names(List<ApplicationInformation> infos) {
        List<String> names = new ArrayList<String>();
        for (ApplicationInformation info : infos) {
            names.add(info.getName() + " " + info.getVersion());
        }
        return names;
    }

    @Test
    public void createsGetsAndFindsApplicationInformation() throws Exception {
        manager.createApplicationInformation(Arrays.asList(
                info("portal", "1.0", null, null), info("admin", "2.0", new Date(1000), null), info("portal", "2.0", null, null)));
        commit();

        ApplicationInformation found = manager.getApplicationInformation("admin", "2.0");
        assertEquals("admin.ear", found.getFilename());
        assertEquals(new Date(1000), found.getValidFor().getStartDate());
        assertNull(manager.getApplicationInformation("admin", "1.0"));

        // The rows went in as portal 1.0, admin 2.0, portal 2.0, yet the unfiltered search is
        // expected back ordered by name and then by version.
        assertEquals(Arrays.asList("admin 2.0", "portal 1.0", "portal 2.0"), names(manager.findApplicationInformation(null)));
        ApplicationInfoSearchCriteria criteria = manager.makeApplicationInfoSearchCriteria();
        criteria.setName(item(criteria, "portal", CriteriaOperator.EQUALS));
        criteria.setVersion(item(criteria, "2.0", CriteriaOperator.EQUALS));
        // Both equality items must hold, so portal 1.0 and admin 2.0 drop out.
        assertEquals(Arrays.asList("portal 2.0"), names(manager.findApplicationInformation(criteria)));
    }

    @Test
    public void findsWithinTheStartAndEndDateBounds() throws Exception {
        manager.createApplicationInformation(Arrays.asList(info("early", "1", new Date(1000), new Date(2000)),
                info("inside", "1", new Date(3000), new Date(4000)), info("late", "1", new Date(3000), new Date(9000))));
        commit();

        ApplicationInfoSearchCriteria criteria = manager.makeApplicationInfoSearchCriteria();
        criteria.setStartDate(item(criteria, new Date(3000), CriteriaOperator.GREATER_OR_EQUAL));
        // Start dates 1000, 3000 and 3000 against a bound of at least 3000 keep inside and late; a
        // date equal to the bound counts.
        assertEquals(Arrays.asList("inside 1", "late 1"), names(manager.findApplicationInformation(criteria)));
        criteria.setEndDate(item(criteria, new Date(4000), CriteriaOperator.LESS_OR_EQUAL));
        // The start item stays set, and the end bound of at most 4000 drops late at 9000 while
        // inside, at exactly 4000, stays.
        assertEquals(Arrays.asList("inside 1"), names(manager.findApplicationInformation(criteria)));
    }

    @Test
    public void refusesDuplicateAndEndDateWithoutStartDate() throws Exception {
        manager.createApplicationInformation(Arrays.asList(info("portal", "1.0", null, null)));
        commit();

        // A second portal 1.0 is expected to fail with InstantiationException.
        assertRefused(InstantiationException.class,
                () -> manager.createApplicationInformation(Arrays.asList(info("portal", "1.0", null, null))));
        // An end date with no start date is expected to fail with IllegalArgumentException.
        assertRefused(IllegalArgumentException.class,
                () -> manager.createApplicationInformation(Arrays.asList(info("admin", "1.0", null, new Date(2000)))));
        // Only the first row remains, so neither refused create left a row behind.
        assertEquals(Arrays.asList("portal 1.0"), names(manager.findApplicationInformation(null)));
    }
}
