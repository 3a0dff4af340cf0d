/**
 * The copyright notice that the beans carry.
 */
public class Copyright
{
	/**
	 * A compile-time constant, so classes that use it inline the text.
	 */
	public static final String IBM_COPYRIGHT = "Copyright (c) the authors of these installer beans. All rights reserved.";
}
