package br.com.valterel.framework.model.util.parameters;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave de um parâmetro de configuração: o sistema e a chave do parâmetro nesse sistema.
 */
@Embeddable
public class ConfigurationPK implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Sistema ao qual o parâmetro pertence. */
	@Column(name = "conf_system", nullable = false, length = 50)
	private String system;

	/** Chave (identificador único) do parâmetro no sistema. */
	@Column(name = "conf_key", nullable = false, length = 150)
	private String key;

	public String getSystem() {
		return system;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Equality and hash use both system and key, as an embedded id needs; two null parts compare
	 * equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ConfigurationPK)) {
			return false;
		}
		final ConfigurationPK compare = (ConfigurationPK) obj;
		return Objects.equals(this.getSystem(), compare.getSystem()) && Objects.equals(this.getKey(), compare.getKey());
	}

	@Override
	public int hashCode() {
		// Consistent with equals: the same system and key always give the same hash.
		return Objects.hash(this.getSystem(), this.getKey());
	}
}
