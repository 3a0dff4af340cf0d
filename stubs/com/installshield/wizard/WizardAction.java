// Stand-in for the installer framework, which is not available here: only what the beans call.
package com.installshield.wizard;

/**
 * A wizard bean that does its work when the wizard executes it.
 */
public abstract class WizardAction extends WizardBean
{
	public abstract void execute(WizardBeanEvent evt);
}
