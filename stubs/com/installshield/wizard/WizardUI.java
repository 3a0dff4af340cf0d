// Stand-in for the installer framework, which is not available here: only what the beans call.
package com.installshield.wizard;

import com.installshield.util.UserInputRequest;
import com.installshield.util.UserInputResponse;

/**
 * The user interface of a running wizard.
 */
public interface WizardUI
{
	void displayUserMessage(String title, String message, int type);

	UserInputResponse userInputRequested(UserInputRequest request);
}
