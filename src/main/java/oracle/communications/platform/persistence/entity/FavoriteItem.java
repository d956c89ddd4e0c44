package oracle.communications.platform.persistence.entity;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;

/**
 * A user's favorite item.
 */
@Entity
@NamedQuery(name = "findRootLevelFavoriteItemsByUserid",
        query = "SELECT o FROM FavoriteItem o WHERE o.userid = :userid AND o.parent IS NULL")
public class FavoriteItem extends PersistentEntity {

    /**
     * Bound to :userid by findRootLevelFavoriteItemsByUserid.
     */
    private String userid;
    private String name;

    /**
     * The favorite item this one is nested in; null at the root level.
     */
    @ManyToOne
    private FavoriteItem parent;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null makes the item root level, which is what findRootLevelFavoriteItemsByUserid selects.
     */
    public void setParent(FavoriteItem parent) {
        this.parent = parent;
    }
}
