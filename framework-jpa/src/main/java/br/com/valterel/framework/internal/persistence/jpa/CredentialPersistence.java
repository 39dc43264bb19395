package br.com.valterel.framework.internal.persistence.jpa;

import br.com.valterel.framework.components.crudextensions.persistence.ExtensionCrudDAOIf;
import br.com.valterel.framework.entity.security.Credential;

/**
 * 
 * Interface para acesso as persistências dessa entidade.
 * 
 */
public interface CredentialPersistence extends ExtensionCrudDAOIf<Credential, Credential> {

	/**
	 * Verifica se a credencial possui o perfil solicitado.
	 * 
	 * @param credential
	 *            Credencial desejada.
	 * @param applicationName
	 *            Nome da Aplicação que o perfil pertence.
	 * @param name
	 *            Nome do Perfil.
	 * @return Verdadeiro se o usuário possuir o perfil e Falso se o usuário não
	 *         possuir o perfil.
	 */
	public Boolean hasRole(Credential credential, String applicationName, String name);

	/**
	 * Verifica se a credencial possui a operação solicitada.
	 * 
	 * @param credential
	 *            Credencial desejada.
	 * @param applicationName
	 *            Nome da Aplicação que a operação pertence.
	 * @param name
	 *            Nome da Operação.
	 * @return Verdadeiro se o usuário possuir a operação e Falso se o usuário
	 *         não possuir a operação.
	 */
	public Boolean hasPermission(Credential credential, String applicationName, String name);

	/**
	 * Verifica se a credencial possui o perfil solicitado em um grupo de
	 * trabalho específico.
	 * 
	 * @param credential
	 *            Credencial desejada.
	 * @param applicationName
	 *            Nome da Aplicação que o perfil pertence.
	 * @param name
	 *            Nome do Perfil.
	 * @param workgroup
	 *            Nome do grupo de trabalho (Opcional ou Vazio).
	 * @return Verdadeiro se o usuário possuir esse perfil no grupo de trabalho e
	 *         Falso se não.
	 */
	public Boolean hasRoleInWorkgroup(Credential credential, String applicationName, String workgroup, String name);

	/**
	 * Verifica se a credencial possui a operação solicitada em um grupo de trabalho
	 * específico.
	 * 
	 * @param credential
	 *            Credencial desejada.
	 * @param applicationName
	 *            Nome da Aplicação que a operação pertence.
	 * @param name
	 *            Nome da Operação.
	 * @param workgroup
	 *            Nome do grupo de trabalho (Opcional ou Vazio).
	 * @return Verdadeiro se o usuário possuir essa operação no grupo de trabalho e
	 *         Falso se não.
	 */
	public Boolean hasPermissionInWorkgroup(Credential credential, String applicationName, String workgroup,
			String name);

	/**
	 * Verifica se a credencial faz parte do grupo de trabalho solicitada.
	 * 
	 * @param credential
	 *            Credencial desejada.
	 * @param applicationName
	 *            Nome da Aplicação que o grupo de trabalho pertence.
	 * @param name
	 *            Nome do grupo de trabalho para ser validado.
	 * @return Verdadeiro se o usuário possuir esse grupo de trabalho e Falso se
	 *         não.
	 */
	public Boolean hasWorkgroup(Credential credential, String applicationName, String name);
}
