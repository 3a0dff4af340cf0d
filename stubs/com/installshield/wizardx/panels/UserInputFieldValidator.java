// Stand-in for the installer framework, which is not available here: only what the beans call.
package com.installshield.wizardx.panels;

import com.installshield.wizard.WizardBean;
import com.installshield.wizard.WizardUI;

/**
 * Checks the text typed into one input field of a panel.
 */
public abstract class UserInputFieldValidator extends WizardBean
{
	private final Field field = new Field();
	private WizardUI userInterface;

	public abstract boolean validate();

	public Field getField()
	{
		return field;
	}

	/**
	 * Moves the focus back to the field; a console has no focus to move.
	 */
	public void selectField()
	{
	}

	/**
	 * The user interface of the run, or null when the run has none.
	 */
	public WizardUI getUserInterface()
	{
		return userInterface;
	}

	public void setUserInterface(WizardUI userInterface)
	{
		this.userInterface = userInterface;
	}

	public static class Field
	{
		private String value = "";

		public String getValue()
		{
			return value;
		}

		public void setValue(String value)
		{
			this.value = value;
		}
	}
}
