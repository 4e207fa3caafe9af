/*
 * Prints the fixed version string "6.4.2" when run as a program.
 */
package com.valbevan.lhh;

public class GetVersionCode {

	
	
	
	
	public static void main(String[] args) {
		System.out.println("6.4.2");
	}
}
