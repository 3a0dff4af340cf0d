/*
 * Wizard condition that compares one key of a properties file with an expected value. build
 * cancels the build unless the file name, key and value are all set. evaluateTrueCondition
 * resolves the three through the wizard services and loads the file. It is true when the key holds
 * exactly that value, or when the file cannot be loaded.
 */
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.FileInputStream;
import java.util.Properties;

public class WizardMpsaPropertyCondition extends WizardBeanCondition
{
        static String copyright() { return Copyright.IBM_COPYRIGHT; }
		
	private String fileName;
	private String key;
	private String value;

	public WizardMpsaPropertyCondition() 
	{
		setImmutable(true);
	}

	/**
	 * "Match the condition."
	 */
	public String describe()
	{
		if (getEvaluate() == 1)
			return "Match MPSA keyword/value pair";
		else
			return "Do NOT match MPSA keyword/value pair";
	}

	public String defaultName()
	{
		return "MpsaPropertyCondition";
	}

	public String getFileName()
	{
		return (fileName);
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}
	
	public String getKey()
	{
		return (key);
	}

	public void setKey(String key)
	{
		this.key = key;
	}
	
	public String getValue()
	{
		return (value);
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * Called to evaluate the condition
	 *
	 * @return boolean
	 */
	protected boolean evaluateTrueCondition()
	{
		// The resolved strings replace the configured ones, so later evaluations start from
		// already resolved text.
		fileName = getWizardBean().getServices().resolveString(fileName);
		key = getWizardBean().getServices().resolveString(key);
		value = getWizardBean().getServices().resolveString(value);

	    Properties properties;

		// Get properties from file
		properties = new Properties();
		// Any failure to open or load the file, including a null file name, makes the condition
		// true, so an unreadable file counts as a match.
		try (FileInputStream in = new FileInputStream(fileName))
		{
			properties.load(in);
		}
		catch (Exception e)
		{
			// Unable to load property file
			return(true);
		}
		String found = properties.getProperty(key);
		// The comparison is exact and case-sensitive, and a missing key gives false; for example,
		// a stored "yes" against an expected "Yes" is false.
		return (found != null && found.equals(value));
	}

	//*********************************************************************
	// build
	//*********************************************************************
	public void build(WizardBuilderSupport support)
	{
		// validate instance variables
		if (fileName == null || fileName.equals(""))
		{
			// These checks run on the unresolved text, so a placeholder that resolves to empty
			// text still passes the build.
			support.logEvent(this, "err", "WizardMpsaPropertyCondition: File Name property is required");
			support.setBuildCanceled(true);
		}
		if (key == null || key.equals(""))
		{
			support.logEvent(this, "err", "WizardMpsaPropertyCondition: Key property is required");
			support.setBuildCanceled(true);
		}
		if (value == null || value.equals(""))
		{
			support.logEvent(this, "err", "WizardMpsaPropertyCondition: Value property is required");
			support.setBuildCanceled(true);
		}
	}
}
