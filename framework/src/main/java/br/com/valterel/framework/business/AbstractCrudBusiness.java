/*
 * Generic CRUD business logic over one entity type. insert and update first run Bean Validation on
 * the entity and throw PerolaBusinessException if any violation is found, then forward to the DAO.
 * delete, findById and findAll forward to the DAO without validating. The DAO is looked up again
 * on every call: AbstractDAOFactory is fetched as a CDI bean and asked for the DAO of the class
 * from getGenericsClazz. The collection delete loops over the single-entity delete, so overriding
 * that method changes both.
 */
package br.com.valterel.framework.business;

import br.com.valterel.framework.exception.PerolaBusinessException;
import br.com.valterel.framework.persistence.AbstractDAOFactory;
import br.com.valterel.framework.persistence.CrudDAOIf;
import br.com.valterel.framework.util.CDIUtil;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.enterprise.inject.spi.BeanManager;
import javax.inject.Inject;
import javax.validation.ConstraintViolation;
import javax.validation.Validator;

public abstract class AbstractCrudBusiness<Entity extends Serializable>
		extends AbstractBusiness<Entity> implements CrudBusinessIf<Entity> {

	@Inject
	private BeanManager beanManager;
	@Inject
	private Validator validator;

	protected CrudDAOIf<Entity> getCrudDao() {
		return CDIUtil.findBean(beanManager, AbstractDAOFactory.class)
				.getInstanceCrudFromEntityClazz((Class<Entity>) getGenericsClazz());
	}

	protected void validate(Object entity, Class<?>... clazz) {
		Set<ConstraintViolation<?>> constraintViolations = getConstrainsViolations(entity, clazz);

		if (!constraintViolations.isEmpty()) {
			throw new PerolaBusinessException(constraintViolations);
		}
	}

	protected Set<ConstraintViolation<?>> getConstrainsViolations(Object entity, Class<?> ...clazz) {
		Set<ConstraintViolation<?>> constraintViolations = new HashSet<ConstraintViolation<?>>();
		// The copy into a new set is needed because Validator.validate returns a set typed to the
		// entity class. When no groups are passed, as in insert and update, Bean Validation checks
		// the Default group.
		constraintViolations.addAll(validator.validate(entity, clazz));
		return constraintViolations;
	}

	@Override
	public Entity insert(Entity entity) {
		validate(entity);
		return getCrudDao().insert(entity);
	}

	@Override
	public Entity update(Entity entity) {
		validate(entity);
		return getCrudDao().update(entity);
	}

	@Override
	public void delete(Collection<Entity> entities) {
		for (Entity entity : entities) {
			delete(entity);
		}
	}
	
	@Override
	public void delete(Entity entity) {
		getCrudDao().delete(entity);
	}
	
	@Override
	public Entity findById(Entity entity) {
		return getCrudDao().findById(entity);
	}

	@Override
	public List<Entity> findAll() {
		return getCrudDao().findAll();
	}
	
}
