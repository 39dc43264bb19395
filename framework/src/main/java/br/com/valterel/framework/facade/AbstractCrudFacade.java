/*
 * Facade with container-managed transactions that forwards each CRUD call to the business bean for
 * its entity. Every operation runs with REQUIRED, so it joins the caller's transaction or starts
 * one, and the business validation and DAO work commit or roll back together. The business bean is
 * resolved again on every call through AbstractBusinessFactory. The entity class comes from
 * ReflectionUtil's type argument 0 of the runtime subclass.
 */
package br.com.valterel.framework.facade;

import br.com.valterel.framework.business.AbstractBusinessFactory;
import br.com.valterel.framework.business.CrudBusinessIf;
import br.com.valterel.framework.util.CDIUtil;
import br.com.valterel.framework.util.ReflectionUtil;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.enterprise.inject.spi.BeanManager;
import javax.inject.Inject;

@TransactionManagement(TransactionManagementType.CONTAINER) 
public abstract class AbstractCrudFacade<Entity extends Serializable>
		extends AbstractFacade<Entity> implements CrudFacadeIf<Entity> {

	@Inject
	private BeanManager beanManager;

	protected CrudBusinessIf<Entity> getCrudBusiness() {
		return CDIUtil.findBean(beanManager,
				AbstractBusinessFactory.class).getInstanceCrudFromEntityClazz(ReflectionUtil.findParameterizedType(
								getClass(), 0));
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Entity insert(Entity model) {
		return getCrudBusiness().insert(model);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Entity update(Entity model) {
		return getCrudBusiness().update(model);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public void delete(Collection<Entity> entities) {
		getCrudBusiness().delete(entities);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Entity findById(Entity model) {
		return getCrudBusiness().findById(model);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public List<Entity> findAll() {
		return getCrudBusiness().findAll();
	}

}
