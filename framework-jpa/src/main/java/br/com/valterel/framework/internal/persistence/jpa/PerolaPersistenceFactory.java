/*
 * Registers which DAO interface serves each framework entity, for the base factory to read through
 * getMapDao. The table is static and filled once when the class loads, so every factory instance
 * shares it.
 */
package br.com.valterel.framework.internal.persistence.jpa;

import br.com.valterel.framework.entity.application.Application;
import br.com.valterel.framework.entity.application.Operation;
import br.com.valterel.framework.entity.security.Credential;
import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.entity.security.Workgroup;
import br.com.valterel.framework.entity.user.User;
import br.com.valterel.framework.persistence.AbstractDAOFactory;
import br.com.valterel.framework.persistence.CrudDAOIf;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Fabrica das interfaces DAO do Perola.
 * 
 */
public class PerolaPersistenceFactory extends AbstractDAOFactory {

	/**
	 * Keyed by entity class; each new entity needs its own put below.
	 */
	private static final Map<Class<?>, Class<? extends CrudDAOIf<?>>> MAP_CRUD_DAO = new HashMap<Class<?>, Class<? extends CrudDAOIf<?>>>();

	static {
		MAP_CRUD_DAO.put(Application.class, ApplicationPersistence.class);
		MAP_CRUD_DAO.put(Operation.class, OperationPersistence.class);
		MAP_CRUD_DAO.put(Role.class, RolePersistence.class);
		MAP_CRUD_DAO.put(Workgroup.class, WorkgroupPersistence.class);
		MAP_CRUD_DAO.put(Credential.class, CredentialPersistence.class);
		MAP_CRUD_DAO.put(User.class, UserPersistence.class);
	}

	@Override
	protected Map<Class<?>, Class<? extends CrudDAOIf<?>>> getMapDao() {
		// Returns the shared map itself, so a change made through it reaches every instance.
		return MAP_CRUD_DAO;
	}

}
