package br.com.valterel.framework.util.constantes;

/**
 * <p>
 * Armazena as constantes comuns ao framework.
 * </p>
 * 
 */
public final class Constantes {

    /** Nome da instância <code>PersistenceUnit</code> contida no arquivo <code>persistence.xml</code>. */
    public static final String PERSISTENCE_UNIT_PEROLA = "PerolaPersistenceUnit";

    /** Nome do sistema Pérola. */
    public static final String SYSTEM_PEROLA           = "PEROLAFW";

    /**
     * Private so the class only holds constants and is never instantiated.
     */
    private Constantes() {

    }

}
