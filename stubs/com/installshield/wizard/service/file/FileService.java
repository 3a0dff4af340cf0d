// Stand-in for the installer framework, which is not available here: only what the beans call.
package com.installshield.wizard.service.file;

import com.installshield.wizard.service.ServiceException;

public interface FileService
{
	boolean fileExists(String fileName) throws ServiceException;
}
