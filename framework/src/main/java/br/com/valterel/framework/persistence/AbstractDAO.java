/*
 * Empty abstract base binding a Serializable entity type to DAOIf.
 */
package br.com.valterel.framework.persistence;

import java.io.Serializable;

public abstract class AbstractDAO<Entity extends Serializable> implements DAOIf<Entity>
{
	
}
