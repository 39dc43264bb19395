package br.com.valterel.framework.internal.business;

import br.com.valterel.framework.components.crudextensions.business.AbstractExtensionCrudBusiness;
import br.com.valterel.framework.entity.application.Operation;

/**
 * 
 * Negócio da entidade Operation.
 * 
 */
public class OperationBusiness extends AbstractExtensionCrudBusiness<Operation, Operation> {

}
