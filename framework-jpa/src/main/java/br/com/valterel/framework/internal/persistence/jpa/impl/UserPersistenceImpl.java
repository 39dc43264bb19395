package br.com.valterel.framework.internal.persistence.jpa.impl;

import br.com.valterel.framework.entity.user.User;
import br.com.valterel.framework.filter.user.UserFilter;
import br.com.valterel.framework.internal.persistence.jpa.AbstractPerolaCrudFilterPersistence;
import br.com.valterel.framework.internal.persistence.jpa.UserPersistence;

/**
 * 
 * Implementação para Persistencia dos Usuarios.
 * 
 */
public class UserPersistenceImpl extends AbstractPerolaCrudFilterPersistence<User, UserFilter>
		implements UserPersistence {

}
