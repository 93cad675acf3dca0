/*
 * Holds one constants file record: a value, a default flag, short codes for kind, driver,
 * dependency and choice with their sequence numbers, a description, help text and a display width.
 * Help text is always stored wrapped in double quotes, and the getters return it quoted, unquoted,
 * or unquoted with line breaks turned into spaces.
 */
package com.ibm.vatc.tcadmin;

/*
Holds a new constants file record
*/

public class cfgValue
{
   private String value;
   private boolean IsDefault = false;
   private short kind;
   private short driver;
   private short driverSeq;
   private short dep;
   private short depSeq;
   private short choice;
   private String desc;
   private String helpText;
   private int width;

   public cfgValue(String value_, boolean d_, short k_, short dr_,
                    short ds_, short dp_, short dps_, short ch_,
                    String ds, String ht)
   {
     value = value_;
     IsDefault = d_;
     kind = k_;
     driver = dr_;
     driverSeq = ds_;
     dep = dp_;
     depSeq = dps_;
     choice = ch_;
     desc = ds;
     // Passing through setHelpText means the stored text gets its quote bounds even when ht is
     // null.
     setHelpText(ht);
     // Width is not a constructor argument; it starts at 25 and only setWidth changes it.
     width = 25;
   }

   public void setValue(String s)
   {
     value = s;
   }

   public void setIsDefault(boolean b)
   {
     IsDefault = b;
   }

   public void setKind(short k)
   {
     kind = k;
   }

   public void setDriver(short d)
   {
     driver = d;
   }

   public void setDriverSeq(short d)
   {
     driverSeq = d;
   }

   public void setDep(short d)
   {
     dep = d;
   }

   public void setDepSeq(short d)
   {
     depSeq = d;
   }

   public void setChoice(short k)
   {
     choice = k;
   }

   public void setDesc(String s)
   {
     desc = s;
   }

   public void setHelpText(String s)
   {
     if (s == null) s = new String();
     // Text counts as already quoted only if it has at least two chars and starts and ends with a
     // quote, so abc becomes "abc", null or empty becomes "", and a lone " becomes """.
     if (s.length() < 2 || s.charAt(0) != '"' ||
         s.charAt(s.length()-1) != '"')
     { // continued string from file lacks quoted bounds
       StringBuffer sb = new StringBuffer();
       char d;
       sb.append((d = '"'));
       sb.append(s);
       sb.append(d);
       s = new String(sb);
       sb = null;
     }
     helpText = s;
   }

   public void setWidth(int i)
   {
     width = i;
   }

   public String getValue()
   {
     return value;
   }

   public boolean getIsDefault()
   {
     return IsDefault;
   }

   // return lowercase string compatible with file format
   public String getIsDefaultAsString()
   {
     if (IsDefault) return "yes";
     return "no";
   }

   public short getKind()
   {
     return kind;
   }

   public short getDriver()
   {
     return driver;
   }

   public short getDriverSeq()
   {
     return driverSeq;
   }

   public short getDep()
   {
     return dep;
   }

   public short getDepSeq()
   {
     return depSeq;
   }

   public short getChoice()
   {
     return choice;
   }

   public String getDesc()
   {
     return desc;
   }

   // return helpText, with replacement chars for CRLF, but no quotes
   public String getModifiedHelpText()
   {
     if (helpText != null)
     {
       String s = new String(helpText);
       // Each CR and each LF becomes one space, so a CRLF pair turns into two spaces and the
       // length stays the same.
       s = s.replace('\r', ' ');
       s = s.replace('\n', ' ');
       char[] s2 = s.toCharArray();
       // Drops the first and last char, which are the quotes setHelpText added.
       return new String(s2, 1, s.length()-2);
     }
     return new String();
   }

   // return helpText, but with no quotes
   public String getHelpText()
   {
     char[] s;
     s = helpText.toCharArray();
     // Relies on the quote bounds from setHelpText, so stored "" yields an empty string.
     return new String(s, 1, helpText.length()-2);
   }

   // return helpText, with quotes and original embedded CRLF
   public String getRealHelpText()
   {
     return helpText;
   }

   public int getWidth()
   {
     return width;
   }

}
