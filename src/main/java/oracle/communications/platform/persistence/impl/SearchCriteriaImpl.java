package oracle.communications.platform.persistence.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.SearchCriteria;

/**
 * Holds the criteria items of a search, each found by its current name.
 */
public class SearchCriteriaImpl implements SearchCriteria {

    private final List<CriteriaItem> items = new ArrayList<CriteriaItem>();

    @Override
    public CriteriaItem makeCriteriaItem() {
        return new CriteriaItem();
    }

    /**
     * The item that now has the given name, or null.
     */
    protected CriteriaItem getCriteriaItem(String name) {
        for (CriteriaItem item : items) {
            // Matched on the item's current name, so an item renamed after it was stored is found
            // under its new name. name must not be null.
            if (name.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Stores the item, replacing an item set before under the same name.
     */
    protected void setCriteriaItem(CriteriaItem criteriaItem) {
        // Drops the same instance and any item with the same name, so each name is held once and a
        // stored item goes to the end. The item must have a name.
        items.removeIf(item -> item == criteriaItem || criteriaItem.getName().equals(item.getName()));
        items.add(criteriaItem);
    }
}
