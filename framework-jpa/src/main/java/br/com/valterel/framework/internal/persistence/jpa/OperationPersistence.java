package br.com.valterel.framework.internal.persistence.jpa;

import br.com.valterel.framework.components.crudextensions.persistence.ExtensionCrudDAOIf;
import br.com.valterel.framework.entity.application.Operation;

/**
 * 
 * Interface para acesso as persistências da entidade.
 * 
 */
public interface OperationPersistence extends ExtensionCrudDAOIf<Operation, Operation> {

}
