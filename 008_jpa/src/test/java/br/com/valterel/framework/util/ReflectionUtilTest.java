package br.com.valterel.framework.util;

import static org.junit.Assert.assertEquals;

import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.filter.security.RoleFilter;
import br.com.valterel.framework.internal.persistence.jpa.impl.RolePersistenceImpl;

import org.junit.Test;

public class ReflectionUtilTest {

	@Test
	public void parameterizedTypesFoundUpTheSubclassChain() {
		assertEquals(Role.class, ReflectionUtil.findParameterizedType(RolePersistenceImpl.class, 0));
		assertEquals(RoleFilter.class, ReflectionUtil.findParameterizedType(RolePersistenceImpl.class, 1));
		// through a subclass that is not parameterized itself, as a container proxy is
		assertEquals(Role.class, ReflectionUtil.findParameterizedType(new RolePersistenceImpl() { }.getClass(), 0));
	}
}
