/*
 * Holds three strings that start empty rather than null.
 */
package com.evvania.model;

public class StringTriple 
{
		public String first = "";			
		public String second = "";
		public String third = "";
}
