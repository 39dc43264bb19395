/*
 * Holds one connection object whose type is chosen by the subclass, which implements the
 * transaction operations; the connection stays null until set is called.
 */
package br.com.valterel.framework.util.persistence;

public abstract class TransactionManager<ConnectionType> {

    private ConnectionType connectionType;

    public abstract void beginTransaction();

    public abstract void commit();

    public abstract void rollback();

    public abstract void setRollbackOnly();

    public ConnectionType get() {

        return this.connectionType;

    }

    public void set(final ConnectionType connectionType) {

        this.connectionType = connectionType;

    }

}
