/**
 *  validates port number
 */
public class PortNumberFieldValidator extends EsaAbstractInputFieldValidator
{
  /**
   *validate
   */
  public boolean validate()
  {
    String val = getField().getValue();
    boolean validVal = false;

    try
    {
      // A blank, null or non-numeric value makes parseInt throw, which lands in the same catch as
      // an out-of-range number.
      int portNum = Integer.parseInt( val );

      // 2^16 -1
      if( (portNum < 1) || (portNum > 65535) )
	throw new Exception();
	
      validVal = true;
    }
    catch( Exception e )
    {
      // The raw text, not a parsed number, fills the error message.
      displayErrorMessage( getFormatedMessage( INVALID_PORT_NUMBER, val ) );
      selectField();
      validVal = false;
    }
	
    return validVal;
  } // end of validate

} // end of class
