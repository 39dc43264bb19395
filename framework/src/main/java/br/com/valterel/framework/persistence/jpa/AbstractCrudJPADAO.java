/*
 * Implements the CRUD operations on the EntityManager a subclass supplies, taking the entity class
 * from the subclass's generic argument.
 */
package br.com.valterel.framework.persistence.jpa;

import br.com.valterel.framework.persistence.CrudDAOIf;
import br.com.valterel.framework.util.JPAUtil;

import java.io.Serializable;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;

public abstract class AbstractCrudJPADAO<Entity extends Serializable> extends AbstractJPADAO<Entity> implements CrudDAOIf<Entity>
{

 @Override
 public Entity insert(Entity entity)
 {
  getEntityManager().persist(entity);
  // persist returns nothing, so the same instance, now managed, is returned.
  return entity;
 }

 @Override
 public Entity update(Entity entity)
 {
  // merge returns a managed copy, so callers must keep the result rather than the argument.
  return getEntityManager().merge(entity);
 }

 @Override
 public void delete(Entity entity)
 {
  // Reloads by key first because remove needs a managed instance.
  getEntityManager().remove(findById(entity));
 }

 @Override
 public Entity findById(Entity entity)
 {
  return getEntityManager().find(getGenericsClazz(), JPAUtil.getKeyEntity(entity));
 }

 @SuppressWarnings("unchecked")
 @Override
 public List<Entity> findAll()
 {
  CriteriaBuilder builder = getEntityManager().getCriteriaBuilder();

  CriteriaQuery<Entity> criteria = (CriteriaQuery<Entity>) builder.createQuery(getGenericsClazz());
  // A root with no where clause selects every entity of this class.
  criteria.from(getGenericsClazz());

  return getEntityManager().createQuery(criteria).getResultList();
 }

}
