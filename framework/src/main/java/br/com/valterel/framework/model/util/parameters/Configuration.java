package br.com.valterel.framework.model.util.parameters;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Parâmetro de configuração de um sistema, armazenado na base de dados.
 */
@Entity
@Table(name = "configuration", schema = "perola")
public class Configuration implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Chave do parâmetro: sistema e chave. */
	@EmbeddedId
	private ConfigurationPK id;

	/** Valor do parâmetro. */
	@Column(name = "conf_value", length = 500)
	private String value;

	/**
	 * No setters: JPA fills the fields directly, since the id annotation is on a field.
	 */
	public ConfigurationPK getId() {
		return id;
	}

	public String getValue() {
		return value;
	}

}
