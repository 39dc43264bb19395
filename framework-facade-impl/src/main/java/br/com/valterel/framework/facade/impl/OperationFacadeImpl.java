package br.com.valterel.framework.facade.impl;

import br.com.valterel.framework.components.crudextensions.facade.AbstractExtensionCrudFacade;
import br.com.valterel.framework.entity.application.Operation;
import br.com.valterel.framework.facade.OperationFacade;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 
 * Implementação da facade da entidade Operation.
 * 
 */
@Stateless(name = "Operation")
@Remote(OperationFacade.class)
public class OperationFacadeImpl extends AbstractExtensionCrudFacade<Operation, Operation> implements OperationFacade {

}
