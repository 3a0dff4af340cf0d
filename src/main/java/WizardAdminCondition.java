/*
 * Wizard condition that holds when the current user has administrator rights, as reported by the
 * wizard's securityService. build registers the class and declares that service so it is present
 * at run time. evaluateTrueCondition looks the service up and asks isCurrentUserAdmin.
 */
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.security.SecurityService;

import java.io.IOException;

/**
 * This custom condition returns true if running as an administrator
 */
public class WizardAdminCondition extends WizardBeanCondition
{
        static String copyright() { return Copyright.IBM_COPYRIGHT; }
		
 	public WizardAdminCondition()
	{
		setImmutable(true);
	}

	/**
	 * Describes whether administrative authority is required.
	 */
	public String describe()
	{
		if (getEvaluate() == 1)
			return "User must have administrative authority";
		else
			return "User must not have administrative authority";
	}

	public String defaultName()
	{
		return "adminCondition";
	}

	//*********************************************************************
	// build
	//*********************************************************************
	public void build(WizardBuilderSupport support)
	{
                super.build(support);

		// add code to include class in build
		try
		{
			// The class is registered by its simple name, which matches its full name because the
			// class has no package.
			support.putClass("WizardAdminCondition");
		}
		catch (IOException e)
		{
			logEvent(this, "err", "In build WizardAdminCondition" + e);
		}
		support.putRequiredService("securityService");
	}

	/**
	 * Called to evaluate the condition
	 *
	 * @return boolean
	 */
	protected boolean evaluateTrueCondition()
	{
	    SecurityService ss = null;
		boolean r = false;

		try {
			ss = (SecurityService) getWizardBean().getServices().getService("securityService");
			r =  ss.isCurrentUserAdmin();
		}
		catch ( ServiceException e ) {
			// A failed service lookup is logged and treated as not admin, so the condition is
			// false.
			logEvent(this, "err", e);
			r = false;
		}

		return r;
	}
}
