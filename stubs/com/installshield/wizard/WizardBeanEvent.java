// Stand-in for the installer framework, which is not available here: only what the beans call.
package com.installshield.wizard;

/**
 * The event with which the wizard executes a bean.
 */
public class WizardBeanEvent
{
}
