/*
 * Checks a host name or address field in two stages: a character check, then a lookup through
 * InetAddress. validate runs basicInetAddressSyntaxCheck first and resolves only text that passes.
 * A syntax failure shows an error and selects the field again. An unresolvable name is settled by
 * checkInetAddress, which asks the user whether to keep it unless a Boolean answer is passed in.
 * The static resolve helpers can also be called on their own and throw UnknownHostException when
 * lookup fails.
 */
import com.installshield.util.UserInputResponse;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetAddressFieldValidator extends EsaAbstractInputFieldValidator
{
  public static final String INTERNET_ADDRESS_CHARS =
    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-._";

  /**
   *validate Internet address
   */
  public boolean validate()
  {
    String val = getField().getValue();
    
    // A syntax failure puts the raw field text into the translated error pattern and returns
    // without any lookup.
    if ( ! basicInetAddressSyntaxCheck(val) ) {
	displayErrorMessage( getFormatedMessage( INVALID_INET_ADDRESS, val ) );
	selectField();
	return false;
    }
    
    if ( checkInetAddress(val) )
	return true;
    
    selectField();
    return false;
  }

  /**
   *check address
   *@param inetAddr is internet address
   */
  public boolean checkInetAddress( String inetAddr )
  {
      // A null answer makes an unresolvable name trigger the yes/no prompt instead of an automatic
      // decision.
      return checkInetAddress( inetAddr, null );
  }

  /**
   *check address
   *@param inetAddr is internet address
   *@param acceptUnresolved whether accept
   */
    public boolean checkInetAddress( String inetAddr, Boolean acceptUnresolved )
    {
	try {
	    return resolveHostname(inetAddr) != null;
	}
	catch ( UnknownHostException e )
	{
	    // The prompt defaults to NO; only a reply equal to the translated YES label accepts the
	    // name.
	    if ( acceptUnresolved == null ){
		UserInputResponse resp = askYesNoQuestion( getFormatedMessage( ASK_ACCEPT_INET_ADDR, inetAddr ) );
		
		return ( resp.getResponse().equals( getTransaltedString( YES ) ) ) ;
	    } else if ( acceptUnresolved.booleanValue() ) {
		// hostname is not resolvable but accept it
		return true;
	    } else {
		// hostname is not resolvable and not accept it
		return false;
	    }
	}
    }
    
    public static String resolveHostname( String hostname )
	throws UnknownHostException
    {
	String hostip = getHostIp( hostname );
	
	// A name that maps to a different address returns that address. When the address equals the
	// input, the input was already an address, so a reverse lookup returns the lowercased host
	// name instead. Padded input never equals the trimmed address, so it takes the first branch.
	if ( ! hostip.equalsIgnoreCase(hostname) )
	    return hostip;
	
	return getHostName( hostname );
    }

    public static String getHostName( String hostname )
	throws UnknownHostException
    {
	return InetAddress.getByName( hostname ).getHostName().toLowerCase();
    }

    public static String getHostIp( String hostname )
	throws UnknownHostException
    {
	if (hostname == null)
	    throw new UnknownHostException("Hostname can't be null");
	
	hostname = hostname.trim().toLowerCase();
	    
	// Both loopback spellings return the address from InetAddress.getLocalHost rather than from a
	// lookup of the input.
	if ( "localhost".equals(hostname) || "127.0.0.1".equals(hostname) ){
	    return getLocalHostIp();
	}
	    
	return InetAddress.getByName( hostname ).getHostAddress();
    }
    
    public static String getLocalHostIp()
	throws UnknownHostException
    {
	return InetAddress.getLocalHost().getHostAddress();
    }
    
    public static final boolean basicInetAddressSyntaxCheck( String inetAddr )
    {
	if ( inetAddr == null)
	    return false;
	
	inetAddr = inetAddr.trim();
	
	if ( inetAddr.length() == 0 )
	    return false;
	
	// After trimming, every character must be a letter, digit, hyphen, dot or underscore, so inner
	// spaces and colons fail.
	for ( int i=0; i<inetAddr.length(); i++ ) 
	    if ( INTERNET_ADDRESS_CHARS.indexOf(inetAddr.charAt(i)) == -1 )
		return false;
	
	return true;
    }
} // end of class InetAddressFieldValidator
