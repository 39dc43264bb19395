package br.com.valterel.framework.util.constantes;

/**
 * <p>
 * Armazena as constantes comuns chaves de consulta de configurações
 * de DAOs, Serviços e Negócios.
 * </p>
 * 
 */
public final class ConstantesConfigurations {
     
    // Configurações de DAO.

    /** Chave para localizar o Factory padrão para a carga do DAO implementado. */
    public static final String DEFAULT_DAO_FACTORY          = "default.dao.factory";

    /** Chave para localizar a implementação de um DAO específico. */
    public static final String DEFAULT_DAO_ENTITY           = "default.dao.entity.";

    /** Chave para localizar a implementação do DAO da entidade de Usuário. */
    public static final String DEFAULT_DAO_ENTITY_USUARIO   = "default.dao.entity.Usuario";

    // Configurações de Negócio.

    /** Chave para localizar uma implementação de negócio específica. */
    public static final String DEFAULT_BUSINESS_ENTITY      = ".business.entity.";

    // Configurações de Serviço.

    /** Chave para localizar a configuração de localização dos serviços. */
    public static final String DEFAULT_SERVICE_LOCATE       = "default.service.locate";

    /** Chave para localizar uma implementação de serviço específica. */
    public static final String DEFAULT_SERVICE_ENTITY       = "default.service.entity.";


    /**
     * Constants only, so the private constructor blocks instantiation. Keys ending in a dot are
     * prefixes completed with an entity name, e.g. DEFAULT_DAO_ENTITY plus "Usuario" gives
     * DEFAULT_DAO_ENTITY_USUARIO.
     */
    private ConstantesConfigurations() {

    }

}
