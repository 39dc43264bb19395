/*
 * Registers, for each Perola entity class, the business class that handles it, and hands this
 * table to the base factory through the getMapBusiness hook.
 */
package br.com.valterel.framework.internal.business;

import br.com.valterel.framework.business.AbstractBusinessFactory;
import br.com.valterel.framework.business.CrudBusinessIf;
import br.com.valterel.framework.entity.application.Application;
import br.com.valterel.framework.entity.application.Operation;
import br.com.valterel.framework.entity.security.Credential;
import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.entity.security.Workgroup;
import br.com.valterel.framework.entity.user.User;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Fabrica dos negócios do Perola.
 * 
 */
public class PerolaBusinessFactory extends AbstractBusinessFactory {

	/**
	 * Filled once, when the class loads. An entity without an entry here has no business class
	 * mapped, so a new entity needs a line below.
	 */
	private static final Map<Class<?>, Class<? extends CrudBusinessIf<?>>> MAP_CRUD_BUSINESS = new HashMap<Class<?>, Class<? extends CrudBusinessIf<?>>>();

	static {
		MAP_CRUD_BUSINESS.put(Application.class, ApplicationBusiness.class);
		MAP_CRUD_BUSINESS.put(Operation.class, OperationBusiness.class);
		MAP_CRUD_BUSINESS.put(Role.class, RoleBusiness.class);
		MAP_CRUD_BUSINESS.put(Workgroup.class, WorkgroupBusiness.class);
		MAP_CRUD_BUSINESS.put(Credential.class, CredentialBusiness.class);
		MAP_CRUD_BUSINESS.put(User.class, UserBusiness.class);
	}

	@Override
	protected Map<Class<?>, Class<? extends CrudBusinessIf<?>>> getMapBusiness() {
		// Returns the shared static map itself, not a copy, so any change to it affects every
		// caller.
		return MAP_CRUD_BUSINESS;
	}

}
