/*
 * Drives transaction control through the inherited EntityManager's getTransaction(); set must
 * supply an EntityManager first, otherwise get() returns null and every method throws
 * NullPointerException.
 */
package br.com.valterel.framework.util.persistence.jpa;

import br.com.valterel.framework.util.persistence.TransactionManager;

import javax.persistence.EntityManager;

public class JPATransactionManager extends TransactionManager<EntityManager> {

    @Override
    public void beginTransaction() {

        this.get().getTransaction().begin();

    }

    @Override
    public void commit() {

        this.get().getTransaction().commit();

    }

    @Override
    public void rollback() {

        this.get().getTransaction().rollback();

    }

    @Override
    public void setRollbackOnly() {

        this.get().getTransaction().setRollbackOnly();

    }

}
