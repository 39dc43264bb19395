package br.com.valterel.framework.internal.persistence.jpa.impl;

import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.filter.security.RoleFilter;
import br.com.valterel.framework.internal.persistence.jpa.AbstractPerolaCrudFilterPersistence;
import br.com.valterel.framework.internal.persistence.jpa.RolePersistence;

/**
 * 
 * Implementação para Persistencia dos Perfis de Usuário.
 * 
 */
public class RolePersistenceImpl extends AbstractPerolaCrudFilterPersistence<Role, RoleFilter>
		implements RolePersistence {

}
