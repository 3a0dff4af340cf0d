// Stand-in for the installer framework, which is not available here: only what the beans call.
package com.installshield.wizard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What a bean's build() reaches while the installer is built: it records the classes and the
 * services the bean needs, and can cancel the build.
 */
public class WizardBuilderSupport
{
	private final List<String> requiredServices = new ArrayList<>();
	private boolean buildCanceled;

	/**
	 * Records the class file of the named class; IOException when the class path has none.
	 */
	public void putClass(String name) throws IOException
	{
		if (getClass().getClassLoader().getResource(name.replace('.', '/') + ".class") == null)
			throw new IOException("Class not found: " + name);
		System.out.println("build: class " + name);
	}

	public void putRequiredService(String name)
	{
		requiredServices.add(name);
		System.out.println("build: service " + name);
	}

	public List<String> getRequiredServices()
	{
		return requiredServices;
	}

	public void logEvent(Object source, String type, Object message)
	{
		System.out.println(type + ": " + message);
	}

	public void setBuildCanceled(boolean buildCanceled)
	{
		this.buildCanceled = buildCanceled;
	}

	public boolean isBuildCanceled()
	{
		return buildCanceled;
	}
}
