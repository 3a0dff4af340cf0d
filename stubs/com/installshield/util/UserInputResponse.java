// Stand-in for the installer framework, which is not available here: only what the beans call.
package com.installshield.util;

/**
 * The user's answer to a UserInputRequest; an empty response holds no option.
 */
public class UserInputResponse
{
	private final String response;

	public UserInputResponse()
	{
		this("");
	}

	public UserInputResponse(String response)
	{
		this.response = response;
	}

	public String getResponse()
	{
		return response;
	}
}
