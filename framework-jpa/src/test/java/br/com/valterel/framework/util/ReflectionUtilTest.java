/*
 * Tests ReflectionUtil in two areas. The first is finding the generic type arguments that a class
 * chain declares. The second is cloning objects property by property, including primitives, enums
 * and graphs that refer back to themselves. Failing's getter throws, so its clone must end in a
 * ReflectionException.
 */
package br.com.valterel.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.entity.user.Person;
import br.com.valterel.framework.entity.user.Sex;
import br.com.valterel.framework.exception.reflection.ReflectionException;
import br.com.valterel.framework.filter.security.RoleFilter;
import br.com.valterel.framework.internal.persistence.jpa.impl.RolePersistenceImpl;

import org.junit.Test;

public class ReflectionUtilTest {

	@Test
	public void parameterizedTypesFoundUpTheSubclassChain() {
		// Index 0 and index 1 pick the first and second type arguments, which resolve to Role and
		// RoleFilter for RolePersistenceImpl.
		assertEquals(Role.class, ReflectionUtil.findParameterizedType(RolePersistenceImpl.class, 0));
		assertEquals(RoleFilter.class, ReflectionUtil.findParameterizedType(RolePersistenceImpl.class, 1));
		// through a subclass that is not parameterized itself, as a container proxy is
		assertEquals(Role.class, ReflectionUtil.findParameterizedType(new RolePersistenceImpl() { }.getClass(), 0));
	}

	@Test
	public void cloneCopiesValuesEnumsAndCircularReferences() {
		Person person = new Person();
		person.setName("Maria");
		person.setSex(Sex.FEMALE);
		Person personCloned = ReflectionUtil.clone(person);
		assertNotSame(person, personCloned);
		assertEquals("Maria", personCloned.getName());
		// Enum constants are single instances, so the clone must hold the very same constant
		// rather than a copy.
		assertSame(Sex.FEMALE, personCloned.getSex());

		Node parent = new Node();
		parent.setLevel(1);
		parent.setChild(new Node());
		parent.getChild().setParent(parent);
		parent.getChild().setLeaf(true);
		// The child points back to the parent, which makes the graph a cycle that the clone has to
		// handle.
		Node parentCloned = ReflectionUtil.clone(parent);
		assertNotSame(parent, parentCloned);
		assertEquals(1, parentCloned.getLevel());
		assertEquals(true, parentCloned.getChild().isLeaf());
		// The cloned child's parent must be the cloned root itself, so the cycle is rebuilt inside
		// the copy instead of pointing back at the original.
		assertSame(parentCloned, parentCloned.getChild().getParent());
	}

	@Test(expected = ReflectionException.class)
	public void cloneFailsWhenAPropertyCannotBeRead() {
		// Reading value throws IllegalStateException, and the test expects clone to report this as
		// ReflectionException.
		ReflectionUtil.clone(new Failing());
	}

	public static class Node {

		private int level;
		private boolean leaf;
		private Node parent;
		private Node child;

		public int getLevel() { return level; }
		public void setLevel(int level) { this.level = level; }
		public boolean isLeaf() { return leaf; }
		public void setLeaf(boolean leaf) { this.leaf = leaf; }
		public Node getParent() { return parent; }
		public void setParent(Node parent) { this.parent = parent; }
		public Node getChild() { return child; }
		public void setChild(Node child) { this.child = child; }
	}

	public static class Failing {

		/**
		 * Throws on every read, giving clone a property it cannot copy.
		 */
		public String getValue() { throw new IllegalStateException("value not loaded"); }
		public void setValue(String value) { }
	}
}
