/*
 * CRUD business contract, implemented by AbstractCrudBusiness and returned by
 * AbstractBusinessFactory; findById takes an entity instance rather than a bare identifier.
 */
package br.com.valterel.framework.business;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public interface CrudBusinessIf<Entity extends Serializable> extends
		BusinessIf<Entity> {

	public Entity insert(Entity entity);

	public Entity update(Entity entity);

	public void delete(Collection<Entity> entities);

	public void delete(Entity entity);

	public Entity findById(Entity entity);

	public List<Entity> findAll();

}
