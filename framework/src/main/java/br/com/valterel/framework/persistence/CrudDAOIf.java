/*
 * Declares basic create, read, update and delete operations for one Serializable entity type.
 */
package br.com.valterel.framework.persistence;

import java.io.Serializable;
import java.util.List;

public interface CrudDAOIf<Entity extends Serializable> extends DAOIf<Entity>
{
 Entity insert(Entity entity);

 Entity update(Entity entity);

 void delete(Entity entity);

 Entity findById(Entity entity);

 List<Entity> findAll();
}
