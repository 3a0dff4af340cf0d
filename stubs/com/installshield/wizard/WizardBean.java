// Stand-in for the installer framework, which is not available here: only what the beans call.
package com.installshield.wizard;

import com.installshield.wizard.service.ServiceException;

/**
 * A bean of the wizard; its services resolve strings and hand out named services.
 */
public class WizardBean
{
	private WizardServices services = new WizardServices();

	public WizardServices getServices()
	{
		return services;
	}

	public void setServices(WizardServices services)
	{
		this.services = services;
	}

	public String resolveString(String text)
	{
		return services.resolveString(text);
	}

	public Object getService(String name) throws ServiceException
	{
		return services.getService(name);
	}

	public void logEvent(Object source, String type, Object message)
	{
		System.out.println(type + ": " + message);
	}

	public void build(WizardBuilderSupport support)
	{
	}
}
