/*
 * Checks that JPAUtil reads an entity's key for a plain id, an embedded key or an inherited id,
 * and sets one.
 */
package br.com.valterel.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import br.com.valterel.framework.entity.application.Application;
import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.entity.security.RolePK;
import br.com.valterel.framework.entity.user.Person;

import org.junit.Test;

public class JPAUtilTest {

	@Test
	public void keyOfEntityWithIdOrEmbeddedIdOrInheritedId() {
		assertEquals("APP", JPAUtil.getKeyEntity(new Application("APP")));

		Role role = new Role();
		RolePK pk = new RolePK();
		role.setId(pk);
		// assertSame requires the key object itself, not an equal copy.
		assertSame(pk, JPAUtil.getKeyEntity(role));
		assertEquals(Boolean.TRUE, JPAUtil.isEmbeddedKey(Role.class));

		Person person = new Person();
		// Person declares no id; the key field is inherited from User.
		JPAUtil.setKeyEntity(person, 7L);
		assertEquals(7L, JPAUtil.getKeyEntity(person));
	}
}
