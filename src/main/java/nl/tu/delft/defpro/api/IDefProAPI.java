package nl.tu.delft.defpro.api;

import java.util.List;

import nl.tu.delft.defpro.exception.NotExistingVariableException;

/**
 * Interface of the API for reading configuration values.
 */
public interface IDefProAPI {

	/**
	 * Get integer parameter.
	 * @param name - name of the parameter
	 * @return value of parameter 
	 * @throws NotExistingVariableException
	 */
	public Integer getIntegerValueOf(String name) throws NotExistingVariableException;
	
	/**
	 * Get real parameter.
	 * @param name - name of the parameter
	 * @return value of parameter 
	 * @throws NotExistingVariableException
	 */
	public Double getRealValueOf(String name) throws NotExistingVariableException;
	
	/**
	 * Get bool parameter.
	 * @param name - name of the parameter
	 * @return value of parameter 
	 * @throws NotExistingVariableException
	 */
	public Boolean getBooleanValueOf(String name) throws NotExistingVariableException;
	
	/**
	 * Get string parameter.
	 * @param name - name of the parameter
	 * @return value of parameter 
	 * @throws NotExistingVariableException
	 */
	public String getStringValueOf(String name) throws NotExistingVariableException;
	
	/**
	 * Get list of integers.
	 * @param name - name of the parameter
	 * @return list of integers 
	 * @throws NotExistingVariableException
	 */
	public List getListIntValueOf(String name) throws NotExistingVariableException;
	
	/**
	 * Get list of Doubles.
	 * @param name - name of the parameter
	 * @return list of Doubles 
	 * @throws NotExistingVariableException
	 */
	public List getListRealValueOf(String name) throws NotExistingVariableException;
	
	/**
	 * Get list of booleans.
	 * @param name - name of the parameter
	 * @return list of booleans 
	 * @throws NotExistingVariableException
	 */
	public List getListBoolValueOf(String name) throws NotExistingVariableException;
	
	/**
	 * Get list of strings.
	 * @param name - name of the parameter
	 * @return list of strings 
	 * @throws NotExistingVariableException
	 */
	public List getListStringValueOf(String name) throws NotExistingVariableException;
	
	
}
