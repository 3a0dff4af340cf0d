/*
 * Wizard action that reads one key from a Java properties file and keeps the result in its value
 * property for later beans to read. build requires the file name and key to be set and declares
 * the file service. execute resolves both, checks that the file exists through that service, loads
 * it with java.util.Properties and stores the looked-up value. Failures are logged and leave value
 * as it was.
 */
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * This action gets a property value from a file
 * <p>
 * <b>INSTALL CALLS/LOGMESSAGES</b>
 * @es.install.logmessage dbg 
 *		Getting <i>value</i> from file <i>filename</i>
 *
 * @es.install.logmessage err
 *		Unable to use FileService
 *
 * @es.install.logmessage err
 *		File Not Found: <i>filename</i>
 *
 * @es.install.logmessage err
 *		Unable to retrieve value of <i>variable</i> from file: <i>filename</i>
 */
public class WizardGetEsaProperty extends WizardAction
{
	static String copyright() { return Copyright.IBM_COPYRIGHT; }
	
	//*********************************************************************
	// Instance variables
	//*********************************************************************
	private String fileName 	= "";
	private String variable	 	= "";
	private String value		= "";

	//*********************************************************************
	// execute
	//*********************************************************************
	public void execute(WizardBeanEvent evt)
	{
		// Resolved text overwrites the configured fields, so after the first run they no longer
		// hold placeholders, and a second execute resolves the already resolved text.
		fileName = resolveString(fileName);
		variable = resolveString(variable);

		Properties properties;

		try
		{
			FileService fileService = (FileService) getService("fileService");
			// Existence is checked through the wizard's file service, but the file is then opened
			// directly with FileInputStream from the same path.
			if (fileService.fileExists(fileName))
			{
				logEvent(this, "dbg", "Getting " + value + " from file " + fileName);

				properties = new Properties();
				try (FileInputStream in = new FileInputStream(fileName))
				{
					properties.load(in);
				}
				// getProperty returns null for a missing key, so value becomes null rather than
				// keeping its earlier text.
				value = properties.getProperty(variable);
			}
			else
			{
				logEvent(this, "err", "File Not Found: " + fileName);
			}
		}
		catch (ServiceException e)
		{
			logEvent(this, "err", "Unable to use FileService");
		}
		catch (IOException e)
		{
			// Failures while opening or loading the file land here; try-with-resources closes the
			// stream either way.
			logEvent(this, "err", "Unable to retrieve value of " + variable + " from file: " + fileName);
		}
	}

	//*********************************************************************
	// build
	//*********************************************************************
	public void build(WizardBuilderSupport support)
	{
		// validate instance variables
		if (fileName.equals(""))
		{
			support.logEvent(this, "err", "File Name field must be specified");
			support.setBuildCanceled(true);
		}
		// Both checks run before anything returns, so each missing field gets its own error
		// message.
		if (variable.equals(""))
		{
			support.logEvent(this, "err", "Variable field must be specified");
			support.setBuildCanceled(true);
		}

		support.putRequiredService("fileService");
	}

	//*********************************************************************
	// Getters and setters
	//*********************************************************************
	public String getFileName()
	{
		return fileName;
	}
	public void setFileName(String filename)
	{
		this.fileName = filename;
	}
	public String getVariable()
	{
		return variable;
	}
	public void setVariable(String variable)
	{
		this.variable = variable;
	}
	public String getValue()
	{
		return value;
	}
	public void setValue(String value)
	{
		this.value = value;
	}
}
