package br.com.valterel.framework.util.parameters;

import br.com.valterel.framework.model.util.parameters.Configuration;
import br.com.valterel.framework.model.util.parameters.ConfigurationPK;
import br.com.valterel.framework.util.constantes.Constantes;
import br.com.valterel.framework.util.persistence.ThreadLocalConnectionManager;

import javax.persistence.EntityManager;

/**
 * <p>
 * Serviço para acesso aos parâmetros de configuração da base de dados.
 * </p>
 * <p>
 * A classe é do tipo <i>Singleton</i>, ou seja, a instância é compartilhada por toda
 * a aplicação (todos os <i>Threads</i>). Porém, a conexão utilizada para pesquisa dos dados
 * é obtida através de <code>ThreadLocalConnectionManager</code>.
 * </p>
 * 
 */
public final class ConfigurationUtil {

    /** Instância única da classe <code>ConfigurationUtil</code>. */
	private static ConfigurationUtil instance;

	/**
	 * Obtém a instância única da classe <code>ConfigurationUtil</code>.
	 * 
	 * @return Uma instância da classe.
	 */
	public static ConfigurationUtil getInstance() {

		// Created on the first call, and later calls return the same object.
		if (instance == null) {
			instance = new ConfigurationUtil();
		}

		return instance;

	}

	/**
	 * Obtém um parâmetro do sistema específico através de uma consulta a base de dados.
	 * Caso o parâmetro não exista para o sistema informado, é pesquisado no sistema Pérola.
	 * 
	 * @param system
	 *            Sistema correspondente ao parâmetro requerido.
	 * @param key
	 *            Chave (identificador único) do parâmetro requerido.
	 * @return Um objeto <code>Configuration</code> com suas informações correspondentes.
	 */
	public Configuration getParameter(String system, String key) {

		ConfigurationPK pk = new ConfigurationPK();
		pk.setSystem(system);
		pk.setKey(key);

		// The entity manager always comes from the PEROLAFW registration on the current thread,
		// whatever system is asked for. getInstance throws if PEROLAFW was never registered.
		EntityManager em = ThreadLocalConnectionManager.getInstance(Constantes.SYSTEM_PEROLA).get();
		Configuration param = em.find(Configuration.class, pk);
		// A key missing for the given system is looked up again under PEROLAFW. The check ignores
		// case, so asking for "perolafw" does not cause a second lookup.
		if(param == null && !Constantes.SYSTEM_PEROLA.equalsIgnoreCase(system)) {
		    pk.setSystem(Constantes.SYSTEM_PEROLA);
            param = em.find(Configuration.class, pk);
		}

		// Desacopla o objeto, a fim de não comprometer nenhuma alteração na configuração.
		if (param != null) {
			em.detach(param);
		}
		return param;

	}

	/**
	 * Obtém uma string com o valor do parâmetro do sistema através de uma consulta a base de dados.
	 * 
	 * @param system
	 *            Sistema correspondente ao parâmetro requerido.
	 * @param key
	 *            Chave (identificador único) do parâmetro requerido.
	 * @return Uma string com os dados do respectivo parâmetro de configuração do sistema.
	 */
	public String getParameterValue(String system, String key) {

		// Null means either the key exists in neither system or its stored value is null.
		Configuration param = getParameter(system, key);
		if (param != null) {
			return param.getValue();
		}  else {
		    return null;
		}
	}

}
