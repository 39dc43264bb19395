/*
 * Binds one TransactionManager per system and per thread: registerManager maps a system name to a
 * manager class, then getInstance creates an instance of that class on a thread's first call and
 * reuses it on that thread's later calls. Each call returns a new lightweight wrapper, but every
 * wrapper for the same thread and system delegates to the same manager, so a connection stored
 * through set is seen by later get calls on that thread. release drops the binding and clears the
 * thread's state once no system is left.
 */
package br.com.valterel.framework.util.persistence;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class ThreadLocalConnectionManager<TransactionManagerType> {

    /**
     * Shared by all threads; maps a system name to the manager class that is instantiated once per
     * thread.
     */
    private static final Map<String, Class<? extends TransactionManager<? extends Object>>> REGISTERED_MANAGERS = new HashMap<String, Class<? extends TransactionManager<? extends Object>>>();
    private static final ThreadLocal<Map<String, TransactionManager<?>>>                   THREAD_LOCAL = new ThreadLocal<Map<String, TransactionManager<?>>>();
    private static final ThreadLocal<Integer>                                              THREAD_COUNT_CONNECTION = new ThreadLocal<Integer>();

    private TransactionManager<?>                                                          transactionManager;

    private ThreadLocalConnectionManager(final TransactionManager<?> transactionManager) {

        this.transactionManager = transactionManager;

    }

    public static void registerManager(final String system, final Class<? extends TransactionManager<? extends Object>> classConnectionManager) {

        // Only the first registration for a system is kept; a later call with a different class is
        // silently ignored.
        if (REGISTERED_MANAGERS.get(system) == null) {
            REGISTERED_MANAGERS.put(system, classConnectionManager);
        }

    }

    /**
     * Retorna um gerenciador sobre o <code>TransactionManager</code> ligado à <i>thread</i> corrente,
     * criando-o a partir da classe registrada para o sistema caso ainda não exista.
     */
    public static <TransactionManagerType> ThreadLocalConnectionManager<TransactionManagerType> getInstance(final String system) {

        if (REGISTERED_MANAGERS.get(system) == null) {
            throw new RuntimeException("Não foi registrado um ConnectionManager.");
        }

        try {
            if (THREAD_LOCAL.get() == null) {
                THREAD_LOCAL.set(new HashMap<String, TransactionManager<?>>());
            }
            TransactionManager<? extends Object> transactionManager = THREAD_LOCAL.get().get(system);

            if (transactionManager == null) {
                // Needs an accessible no-argument constructor; the new manager holds no connection
                // until set is called on it.
                transactionManager = REGISTERED_MANAGERS.get(system).newInstance();
                THREAD_LOCAL.get().put(system, transactionManager);
                // Reset to 1 whenever a manager is created on this thread, whichever system it is
                // for.
                THREAD_COUNT_CONNECTION.set(1);
            }

            return new ThreadLocalConnectionManager<TransactionManagerType>(transactionManager);
        } catch (InstantiationException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }

    /**
     * Desliga da <i>thread</i> corrente o <code>TransactionManager</code> do sistema, ao fim do seu uso
     * (por exemplo, ao fim de uma requisição); a conexão continua com quem a criou, que deve fechá-la.
     */
    public static void release(final String system) {

        if (THREAD_LOCAL.get() != null) {
            THREAD_LOCAL.get().remove(system);
            // Once the last system is released, both thread-local values are removed, so a reused
            // thread starts with no bindings.
            if (THREAD_LOCAL.get().isEmpty()) {
                THREAD_LOCAL.remove();
                THREAD_COUNT_CONNECTION.remove();
            }
        }

    }

    public <Type> Type get() {

        // Unchecked cast to the caller's target type; a mismatch only shows up as a
        // ClassCastException at the caller, e.g. assigning a JPA manager's connection to an
        // EntityManager works, but assigning it to a String fails.
        return (Type) this.transactionManager.get();

    }

    public <Type> void set(final Type type) {

        ((TransactionManager) this.transactionManager).set(type);

    }

    public void beginTransaction() {

        this.transactionManager.beginTransaction();

    }

    public void commit() {

        this.transactionManager.commit();

    }

    public void rollback() {

        this.transactionManager.rollback();

    }

    public void setRollbackOnly() {

        this.transactionManager.setRollbackOnly();

    }

}
