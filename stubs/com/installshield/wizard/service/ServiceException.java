// Stand-in for the installer framework, which is not available here: only what the beans call.
package com.installshield.wizard.service;

/**
 * A wizard service that cannot be had or used.
 */
public class ServiceException extends Exception
{
	public ServiceException(String message)
	{
		super(message);
	}
}
