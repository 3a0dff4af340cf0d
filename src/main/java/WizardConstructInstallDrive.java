import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

/**  
  This construct takes in a string that contains a full path name
  and creates two fields: 
  1. Drive -  string with the drive letter where the target directory will be created
  2. Path - the rest of the string denoting the rest of the the path
 */
public class WizardConstructInstallDrive extends WizardAction
{
	private String fullPathName = "Path Name Not Set";
	private String drive = "Drive not set";
	private String path = "Path not set";

	//****************************************************************
	// Getters and Setters 
	//****************************************************************
	public String getFullPathName()
	{
		return fullPathName;
	}
	public void setFullPathName(String fullPathName)
	{
		this.fullPathName = fullPathName;
	}

	public String getDrive()
	{
		return drive;
	}
	public void setDrive(String drive)
	{
		this.drive = drive;
	}

	public String getPath()
	{
		return path;
	}
	public void setPath(String path)
	{
		this.path = path;
	}

	//*****************************************************************
	//  Our main work is done in execute
	//****************************************************************
	public void execute(WizardBeanEvent evt)
	{
		String path_name = resolveString(fullPathName);	

		// The first colon marks the drive; a colon at index 0 or none at all means no drive.
		int pos = path_name.indexOf(':');
		// -- Means there is no drive letter
		if (pos < 1)
		{
			setDrive("");
			setPath(path_name);
			return;
		}
		// -- Check if path name is only the drive letter
		if ( (path_name.length() - pos) < 2)
		{
			setDrive("");
			setPath(path_name);
			return;
		}
		// -- Do the construction setting drive and path values
		setDrive(path_name.substring(0,pos));
		// The colon and a separator right after it are skipped, so "C:\Program Files\App" and
		// "C:Program Files\App" both give drive "C" and path "Program Files\App".
		char next = path_name.charAt(pos+1);
		setPath(path_name.substring(next == '\\' || next == '/' ? pos+2 : pos+1));	
	}
}
