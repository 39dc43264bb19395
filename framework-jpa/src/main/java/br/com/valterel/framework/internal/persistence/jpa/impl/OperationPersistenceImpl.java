package br.com.valterel.framework.internal.persistence.jpa.impl;

import br.com.valterel.framework.entity.application.Operation;
import br.com.valterel.framework.internal.persistence.jpa.AbstractPerolaCrudFilterPersistence;
import br.com.valterel.framework.internal.persistence.jpa.OperationPersistence;

/**
 * 
 * Implementação para Persistencia das Operações.
 * 
 */
public class OperationPersistenceImpl extends AbstractPerolaCrudFilterPersistence<Operation, Operation>
		implements OperationPersistence {

}
