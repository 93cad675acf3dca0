package com.ibm.vatc.tcmerge;

/** This class provides several ways to manipulate strings. */

public class StringTools {
   /** 
    * Gets a 'char' and removes all occurrences of this 'char' in the string.
    */
    public static String stripChar(String s, char delChar) {
       // A null string throws NullPointerException here.
       char[] buf=s.toCharArray();
       char[] buf2=new char[ buf.length ];
       int count=0;

       for(int i=0;i<buf.length;i++) {
         if (buf[i]!=delChar) buf2[count++]=buf[i];
       } 

    // buf2 is as long as the input, so count never overflows it; the substring drops the unused
    // tail. Removing '-' from "a-b-c" gives "abc".
    return new String(buf2).substring(0,count);
   }

}
