// Stand-in for the installer framework, which is not available here: only what the beans call.
package com.installshield.util;

/**
 * A question put to the user, with the options to answer it.
 */
public class UserInputRequest
{
	private final String message;
	private final String[] options;
	private final String defaultOption;

	public UserInputRequest(String title, String message, int type, String[] options, String defaultOption)
	{
		this.message = message;
		this.options = options;
		this.defaultOption = defaultOption;
	}

	public String getMessage()
	{
		return message;
	}

	public String[] getOptions()
	{
		return options;
	}

	public String getDefaultOption()
	{
		return defaultOption;
	}
}
