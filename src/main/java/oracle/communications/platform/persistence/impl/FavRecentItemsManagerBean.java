/*
 * Records each user's recent task flows and favorite items through the inherited createEntity,
 * updateEntity, deleteEntity and makeEntity. None of these calls flushes here. Both reads get a
 * finder from PersistenceHelper, set the result class, bind the user id and run a named query.
 * They then copy the rows into a new ArrayList, so an empty match gives an empty list.
 */
package oracle.communications.platform.persistence.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.communications.platform.logging.Log;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.FavRecentItemsManager;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.entity.FavoriteItem;
import oracle.communications.platform.persistence.entity.TaskFlowObject;

/**
 * 
 * 
 * Favorite Recent Items Manager
 * 
 */
public class FavRecentItemsManagerBean extends PersistenceManagerBean 
    implements FavRecentItemsManager {


  private static Log log = LogFactory.getLog(FavRecentItemsManager.class);
    
  /**
   * {@inheritDoc}
   */
  @Override
  public TaskFlowObject addRecentItem(TaskFlowObject tfo) {
    // The result of createEntity is cast back to TaskFlowObject and returned to the caller.
    return (TaskFlowObject) createEntity(tfo);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public TaskFlowObject updateRecentItem(TaskFlowObject tfo) {
    return (TaskFlowObject) updateEntity(tfo);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void deleteRecentItem(TaskFlowObject tfo) {
      deleteEntity(tfo);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public List<TaskFlowObject> getRecentItems(String userid) {
	  
	  List<TaskFlowObject> result =new ArrayList<TaskFlowObject>();
	
      Finder finder = PersistenceHelper.makeFinder();
      
      finder.setResultClass(TaskFlowObject.class);    
      // The parameter name must match the one used in the named query; a null user id is bound as
      // given.
      finder.addParameter("userid",userid);
      Collection<TaskFlowObject> taskFlows = (Collection<TaskFlowObject>) finder.findByNamedQuery("findTaskFlowsByUserid");
      
      // The rows are copied into a new ArrayList, so the caller gets a mutable list separate from
      // the finder's collection.
      result.addAll(taskFlows);
      return result;
  }

  @Override
  public FavoriteItem addFavoriteItem(FavoriteItem fi) {
    return (FavoriteItem) createEntity(fi);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public FavoriteItem updateFavoriteItem(FavoriteItem fi) {
    return (FavoriteItem) updateEntity(fi);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void deleteFavoriteItem(FavoriteItem fi) {
      deleteEntity(fi);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public List<FavoriteItem> getRootLevelFavoriteItems(String userid) {
	  
	  List<FavoriteItem> result = new ArrayList<FavoriteItem>();


      Finder finder = PersistenceHelper.makeFinder();
      // Same pattern as getRecentItems. The named query decides what counts as root level, and
      // this method adds no filter of its own.
      finder.setResultClass(FavoriteItem.class);
      finder.addParameter("userid",userid);
      Collection<FavoriteItem> favorites = (Collection<FavoriteItem>) finder.findByNamedQuery("findRootLevelFavoriteItemsByUserid");
    
      result.addAll(favorites);
      return result;
      
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public FavoriteItem makeFavoriteItem() throws InstantiationException {
     // The entity is only built by makeEntity; nothing is stored until addFavoriteItem is called
     // with it.
     return makeEntity(FavoriteItem.class);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public TaskFlowObject makeTaskFlowObject() throws InstantiationException {
     return makeEntity(TaskFlowObject.class);
  }  

}
