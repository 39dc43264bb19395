/*
 * CRUD contract for clients, implemented by AbstractCrudFacade; unlike CrudBusinessIf it offers
 * delete only for collections, not for single entities.
 */
package br.com.valterel.framework.facade;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public interface CrudFacadeIf<Entity extends Serializable> extends FacadeIf<Entity> {

	public Entity insert(Entity entity);

	public Entity update(Entity entity);

	public void delete(Collection<Entity> entities);

	public Entity findById(Entity entity);

	public List<Entity> findAll();

}
