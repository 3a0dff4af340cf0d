import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;

public class WizardDeleteDirectory extends WizardAction 
{
    private String dirName = "Directory Name Not Set";

    public String getDirName()
    {
        return dirName;
    }

    public void setDirName(String s)
    {
	dirName = s;
    }
    

  /**
   * Deletes the named directory and everything under it; a plain file or a missing path is left
   * untouched.
   */
  public void execute (WizardBeanEvent evt) 
  {
	String directory = resolveString(dirName);
	File directories = new File(directory);
	if (directories.isFile()) {
	  // do nothing - unexpected
	} else {
	  if (directories.isDirectory()) {
	    // delete contents of the directory
	    deleteDir(directory);
	    // then delete the directory
	    directories.delete();
	  }
	}
  }

  private void deleteDir(String parentDirectory) 
    {
      // Assume parentDirectory exists
      // Get a list of entries in parentDirectory
      File files = new File(parentDirectory);
      String[] directories = files.list();
      // list() returns null when the directory cannot be read, in which case nothing below it is
      // removed.
      if (directories == null) {
        return;
      }

      for(int i = 0; i < directories.length; i++) {
        
	// Skip the . and .. entries
        if ((directories[i] == null) || ".".equals(directories[i]) || "..".equals(directories[i])) {
          continue;
        } else {
	// Construct a full path from the name
          String fullEntry = new String(parentDirectory + File.separator + directories[i]);
	// Convert the full path into a file object
          File entry = new File(fullEntry);

	// For a file, delete the file
          if (entry.isFile()) {
            entry.delete();
          } else {
	// For a directory, recurse
	    if (entry.isDirectory()) {
              deleteDir(fullEntry);
	      // Now delete this directory as it is empty
	      entry.delete();
            }
          }
        }
      }
    }
}
