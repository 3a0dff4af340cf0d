// Stand-in for the installer framework, which is not available here: only what the beans call.
package com.installshield.wizard;

import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.service.security.SecurityService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The services a wizard bean reaches: its wizard properties, resource bundles and named services.
 */
public class WizardServices
{
	private static final Pattern PLACEHOLDER = Pattern.compile("\\$(P|L)\\(([^,)]*)(?:,([^)]*))?\\)");

	private final Map<String, String> properties = new HashMap<>();

	public void setProperty(String name, String value)
	{
		properties.put(name, value);
	}

	/**
	 * Replaces $P(name) with the wizard property of that name (empty when unset) and
	 * $L(bundle,key) with that key of the resource bundle on the class path.
	 */
	public String resolveString(String text)
	{
		Matcher m = PLACEHOLDER.matcher(text);
		return m.replaceAll(r -> Matcher.quoteReplacement("P".equals(r.group(1))
			? properties.getOrDefault(r.group(2), "")
			: ResourceBundle.getBundle(r.group(2)).getString(r.group(3))));
	}

	public Object getService(String name) throws ServiceException
	{
		switch (name)
		{
			case "fileService":
				return (FileService) fileName -> new File(fileName).exists();
			case "securityService":
				return (SecurityService) () -> "root".equals(System.getProperty("user.name"));
			default:
				throw new ServiceException("No such service: " + name);
		}
	}
}
