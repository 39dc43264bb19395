package br.com.valterel.framework.filter.application;

import java.io.Serializable;

/**
 * Class responsible for a filter inquiry implementation at a given object of the type
 * Operation.
 */
public class OperationFilter implements Serializable {


}
