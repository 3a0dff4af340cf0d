// Stand-in for the installer framework, which is not available here: only what the beans call.
package com.installshield.wizard.service.security;

import com.installshield.wizard.service.ServiceException;

public interface SecurityService
{
	boolean isCurrentUserAdmin() throws ServiceException;
}
