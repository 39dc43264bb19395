/*
 * Checks that ThreadLocalConnectionManager keeps values per system name. Setting one for SYSTEMA
 * leaves SYSTEMB empty, and release clears SYSTEMA's value for the current thread.
 */
package br.com.valterel.framework.util.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.valterel.framework.util.persistence.jpa.JPATransactionManager;

import org.junit.Test;

public class ThreadLocalConnectionManagerTest {

	@Test
	public void eachSystemHasItsOwnConnectionUntilReleased() {
		ThreadLocalConnectionManager.registerManager("SYSTEMA", JPATransactionManager.class);
		ThreadLocalConnectionManager.registerManager("SYSTEMB", JPATransactionManager.class);
		ThreadLocalConnectionManager.getInstance("SYSTEMA").set("connection of A");

		// SYSTEMB was registered but never set, so its get returns null.
		assertNull(ThreadLocalConnectionManager.getInstance("SYSTEMB").get());
		assertEquals("connection of A", ThreadLocalConnectionManager.getInstance("SYSTEMA").get());

		ThreadLocalConnectionManager.release("SYSTEMA");
		assertNull(ThreadLocalConnectionManager.getInstance("SYSTEMA").get());
	}
}
