/*
 * Declares per-user storage for two kinds of item: favorite items, read back from their root level
 * by user name, and recent items held as TaskFlowObject. Each kind has a factory plus add, update
 * and delete. Unlike the other managers here, the factories take no class argument and declare
 * only InstantiationException.
 */
package oracle.communications.platform.persistence;

import java.util.List;

import oracle.communications.platform.persistence.entity.FavoriteItem;
import oracle.communications.platform.persistence.entity.TaskFlowObject;

public interface FavRecentItemsManager extends PersistenceManager {
    public FavoriteItem makeFavoriteItem() throws InstantiationException;

    public TaskFlowObject makeTaskFlowObject() throws InstantiationException;

    public void deleteFavoriteItem(FavoriteItem favoriteItem);

    public FavoriteItem updateFavoriteItem(FavoriteItem favoriteItem);

    public FavoriteItem addFavoriteItem(FavoriteItem favoriteItem);

    public List<FavoriteItem> getRootLevelFavoriteItems(String userName);
    
    public TaskFlowObject addRecentItem(TaskFlowObject recentItem);
    
    public TaskFlowObject updateRecentItem(TaskFlowObject recentItem);
    
    public void deleteRecentItem(TaskFlowObject recentItem);
    
    public List<TaskFlowObject> getRecentItems(String userName);
}
