/*
 * Answers typed lookups by name from a loaded Config: each getter fetches the named Parameter and
 * returns the matching accessor of it. The config is prepared once, in the constructor, before any
 * lookup.
 */
package unnamed;

import java.util.List;

import nl.tu.delft.defpro.api.IDefProAPI;
import nl.tu.delft.defpro.exception.NotExistingVariableException;

final public class ConfigBackedAPI implements IDefProAPI {

	private Config config;

	/**
	 * Rejects a null config and calls prepare() before storing it, so every getter works on a
	 * prepared config.
	 */
	public ConfigBackedAPI(Config config) throws Exception {
		if (config == null) {
			throw new Exception("Fatal error: config object null.");
		}
		config.prepare();
		this.config = config;
	}

	@Override
	final public Integer getIntegerValueOf(String name) throws NotExistingVariableException {
		// A parameter of another type answers through the Parameter default, e.g. asking an int of
		// a real gives 0. An int list gives null here because its single value is never set.
		return this.config.getParameter(name).getIntegerValue();
	}

	@Override
	final public Double getRealValueOf(String name) throws NotExistingVariableException {
		return this.config.getParameter(name).getRealValue();
	}

	@Override
	final public Boolean getBooleanValueOf(String name) throws NotExistingVariableException {
		return this.config.getParameter(name).getBooleanValue();
	}

	@Override
	final public String getStringValueOf(String name) throws NotExistingVariableException {
		return this.config.getParameter(name).getStringValue();
	}

	@Override
	final public List getListIntValueOf(String name) throws NotExistingVariableException {
		// All four list getters return the same stored list, whatever element type is asked for,
		// so reading a real list here yields Doubles. A single-value parameter gives null.
		return this.config.getParameter(name).getValues();
	}

	@Override
	final public List getListRealValueOf(String name) throws NotExistingVariableException {
		return this.config.getParameter(name).getValues();
	}

	@Override
	final public List getListBoolValueOf(String name) throws NotExistingVariableException {
		return this.config.getParameter(name).getValues();
	}

	@Override
	final public List getListStringValueOf(String name) throws NotExistingVariableException {
		return this.config.getParameter(name).getValues();
	}

}
