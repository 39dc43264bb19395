/*
 * Empty marker interface that ties a business type to a Serializable entity type.
 */
package br.com.valterel.framework.business;

import java.io.Serializable;

public interface BusinessIf<Entity extends Serializable> {

}
